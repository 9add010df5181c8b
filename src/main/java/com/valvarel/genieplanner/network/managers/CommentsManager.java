package com.valvarel.genieplanner.network.managers;

import com.valvarel.genieplanner.data.entities.Comment;
import com.valvarel.genieplanner.data.entities.Package;
import com.valvarel.genieplanner.network.api.CommentsApi;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class CommentsManager {

    @Inject
    CommentsApi commentsApi;

    /**
     * Posts the comment on the package. Comments aren't stored locally; the package's audit trail
     * shows them after its next sync.
     */
    public Observable<Comment> createComment(Package aPackage, Comment comment) {
        return commentsApi.createCommentAsync(aPackage.getProjectId(), aPackage.getId(), comment);
    }
}
