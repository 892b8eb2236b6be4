/*
 * Holds one grid entry's index, image resource id and display name, with no setters after
 * construction; CustomGridAdapter renders it.
 */
package com.zallenex.Popular_Skins_Minecraft.adapter;

public class ModGri {

    private int index;
    private int imageId;
    private String imageName;

    public ModGri(int index, int imageId, String imageName) {
        this.index = index;
        this.imageId = imageId;
        this.imageName = imageName;
    }

    public int getIndex() {
        return index;
    }

    public int getImageId() {
        return imageId;
    }

    public String getImageName() {
        return imageName;
    }

    /**
     * Receives the whole tapped entry, so the handler can read its index and name directly.
     */
    public interface OnGridClickListener {
        void onGridClick(ModGri modGri);
    }

}
