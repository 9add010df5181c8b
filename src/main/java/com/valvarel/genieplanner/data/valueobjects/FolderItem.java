/*
 * Wraps a folder with a subfolder count fixed at construction and a home-folder flag, and builds a
 * short summary line from resources. Attachment counts are read live from the folder's list on
 * each call, so the folder must not be null.
 */
package com.valvarel.genieplanner.data.valueobjects;

import android.content.res.Resources;

import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.data.entities.Folder;

/**
 * Value Object for a Folder.
 */
public class FolderItem {

    public final Folder folder;
    public final boolean homeFolder;

    private final int numberOfSubfolders;

    public FolderItem(Folder folder, int numberOfSubfolders, boolean homeFolder) {
        this.folder = folder;
        this.numberOfSubfolders = numberOfSubfolders;
        this.homeFolder = homeFolder;
    }

    public int getNumberOfAttachments() {
        return folder.getAttachments().size();
    }

    public int getNumberOfSubfolders() {
        return numberOfSubfolders;
    }
    public int getTotalNumberOfChildren() {
        return getNumberOfAttachments() + getNumberOfSubfolders();
    }

    /**
     * Joins the pluralized folders and documents phrases with a comma, skipping any zero count;
     * e.g. 2 subfolders and 3 attachments give both phrases, 0 and 3 give only the documents
     * phrase, and 0 and 0 fall back to common_empty.
     */
    public String getMetadata(Resources resources) {
        StringBuilder stringBuilder = new StringBuilder();
        if (getNumberOfSubfolders() > 0) {
            stringBuilder.append(resources.getQuantityString(R.plurals.number_of_folders, getNumberOfSubfolders(),
                    getNumberOfSubfolders()));
        }

        if (getNumberOfAttachments() > 0) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(", ");
            }
            stringBuilder.append(resources.getQuantityString(R.plurals.number_of_documents, getNumberOfAttachments(),
                    getNumberOfAttachments()));
        }

        if (stringBuilder.length() == 0) {
            stringBuilder.append(resources.getString(R.string.common_empty));
        }
        return stringBuilder.toString();
    }
}
