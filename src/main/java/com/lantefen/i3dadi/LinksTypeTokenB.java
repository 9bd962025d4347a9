/*
 * Gson type token for ArrayList<String>; Webview's bookmark toggle decodes the stored links with
 * it.
 */
package com.lantefen.i3dadi;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class LinksTypeTokenB extends TypeToken<ArrayList<String>> {
    public LinksTypeTokenB() {}
};
