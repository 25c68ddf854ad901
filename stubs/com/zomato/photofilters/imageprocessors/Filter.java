// Stand-in for the photofilters library's Filter (com.zomato.photofilters), not the real library:
// only the type, for the app's unused Filter fields.
package com.zomato.photofilters.imageprocessors;

/**
 * Empty, unlike the library's Filter.
 */
public class Filter {
}
