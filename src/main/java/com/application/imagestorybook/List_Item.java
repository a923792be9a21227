package com.application.imagestorybook;

/**
 * One picture of an asset folder, by its file name.
 */
public class List_Item {

    /**
     * Holds only a file name; the folder is held by ListView_Adapter.
     */
    private String img;

    public String getimg() {
        return img;
    }

    public void setimg(String img) {
        this.img = img;
    }
}
