/*
 * Sends a progress report to the server, then uploads any attachments it carries, emitting the
 * server's created report once all of those requests finish.
 */
package com.valvarel.genieplanner.network.managers;

import com.valvarel.genieplanner.data.entities.Attachment;
import com.valvarel.genieplanner.data.entities.ProgressReport;
import com.valvarel.genieplanner.network.api.ProgressReportsApi;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit.mime.TypedFile;

import rx.Observable;

@Singleton
public class ProgressReportManager {

    @Inject
    ProgressReportsApi progressReportsApi;

    /**
     * @return ProgressReport, that was received from the server after its creation
     */
    public Observable<ProgressReport> sendProgressReport(long projectId, long packageId, ProgressReport report) {
        return progressReportsApi.createProgressReportAsync(projectId, packageId, report)
                .flatMap((response) -> {
                    List<Observable<?>> resultsList = new ArrayList<>();
                    // A null attachment list is treated like an empty one, and in both cases the
                    // response is emitted straight away.
                    if (report.getAttachments() != null) {
                        for (Attachment attachment : report.getAttachments()) {
                            TypedFile typedFile = new TypedFile(attachment.getFileContentType(), new File(attachment.getLocalFileUrl()));
                            resultsList.add(progressReportsApi.sendAttachmentFile(projectId, packageId, response.getId(), typedFile));
                        }
                    }
                    // Wait in case if there are attachments to send
                    if (resultsList.size() > 0) {
                        // If any upload fails, zip fails the whole Observable, even though the
                        // report itself was already created on the server.
                        return Observable.zip(resultsList, (results) -> response);
                    } else {
                        return Observable.just(response);
                    }
                });
    }
}
