package com.mirivex.groupchat.utilities;

import com.squareup.picasso.Picasso;

/**
 * Holds the Picasso instance that ImageModule builds, for image loads made through the graph.
 */
public class ImageRequester {

    private final Picasso picasso;

    public ImageRequester(Picasso picasso) {
        this.picasso = picasso;
    }
}
