// Stand-in for Glide's request priority enum (com.bumptech.glide).
package com.bumptech.glide;

public enum Priority {
    NORMAL,
    LOW
}
