package com.cyteDex;

/**
 * The gallery's home: the album list.
 */
public class HomeTab extends AlbumActivity {
}
