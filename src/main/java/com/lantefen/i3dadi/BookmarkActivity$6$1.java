package com.lantefen.i3dadi;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Subclassing keeps ArrayList<String> as a runtime type, so the stored links decode as strings.
 */
class BookmarkActivity$6$1 extends TypeToken<ArrayList<String>> {
    public BookmarkActivity$6$1() {
    }
}
