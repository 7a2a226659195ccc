/*
 * Declares an empty class with no fields or methods.
 */
package com.cyteDex;

public class FragementAlbum {
}
