/*
 * Holds a single image path string, set and read through its setter and getter.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.classes;

public class DataModel {
    String image_path;

    public void setImagePath(String image_path){
        this.image_path = image_path;
    }

    public String getImagePath() {
        return image_path;
    }
}
