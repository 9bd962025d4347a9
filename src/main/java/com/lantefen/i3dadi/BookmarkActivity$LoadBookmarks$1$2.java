package com.lantefen.i3dadi;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Type token for the saved titles list read when bookmarks load.
 */
class BookmarkActivity$LoadBookmarks$1$2 extends TypeToken<ArrayList<String>> {


    public BookmarkActivity$LoadBookmarks$1$2() {
    }
}
