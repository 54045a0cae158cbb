/*
 * Names four media kinds, VIDEO, IMAGE, AUDIO and NONE, as a nested enum.
 */
package com.dev.module_picture_select.constants;

public class MediaType {

    public enum Type {
        VIDEO, IMAGE, AUDIO, NONE
    }
}
