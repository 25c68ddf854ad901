package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.model;

/**
 * One saved image: the path shown as its thumbnail and the path of the image itself.
 */
public class EditedImageItem {
    /**
     * Both paths stay null until their setters run.
     */
    private String thumbnail;
    private String image;

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
