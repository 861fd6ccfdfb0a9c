// Stand-in for Glide's request priority enum (com.bumptech.glide).
package com.bumptech.glide;

public enum j_2 {
    NORMAL,
    LOW
}
