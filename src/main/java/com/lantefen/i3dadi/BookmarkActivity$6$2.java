package com.lantefen.i3dadi;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Same list type, used to decode the stored titles.
 */
class BookmarkActivity$6$2 extends TypeToken<ArrayList<String>> {
    public BookmarkActivity$6$2() {
    }
}
