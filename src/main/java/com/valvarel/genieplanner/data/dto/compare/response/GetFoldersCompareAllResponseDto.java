/*
 * Holds a compare-all reply: Folder entities plus the Long ids under "deleted_folders", both read
 * through the interface getters.
 */
package com.valvarel.genieplanner.data.dto.compare.response;

import com.valvarel.genieplanner.data.entities.Folder;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetFoldersCompareAllResponseDto implements IGetCompareAllResponseDto<Folder> {

    List<Folder> folders = new ArrayList<>();

    @SerializedName("deleted_folders")
    List<Long> deletedFolders = new ArrayList<>();


    @Override
    public List<Folder> getEntities() {
        return folders;
    }

    @Override
    public List<Long> getDeletedEntities() {
        return deletedFolders;
    }
}
