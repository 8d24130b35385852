/*
 * Holds a single instance in INSTANCE, and the private constructor prevents any others.
 */
package com.lordanex.utils;

import org.jetbrains.annotations.NotNull;

public final class ImageLoader {
    @NotNull
    public static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }
}
