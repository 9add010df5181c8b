/*
 * Declares progress-report endpoints under a project's package: creating a report and uploading an
 * attachment to an existing report. Creation is declared twice on the same URL, once as an
 * Observable and once as a blocking call.
 */
package com.valvarel.genieplanner.network.api;

import com.valvarel.genieplanner.data.entities.Attachment;
import com.valvarel.genieplanner.data.entities.ProgressReport;

import retrofit.http.Body;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Path;
import retrofit.mime.TypedFile;

import rx.Observable;

public interface ProgressReportsApi {
    @POST("/projects/{project_id}/packages/{package_id}/progress_reports")
    Observable<ProgressReport> createProgressReportAsync(@Path("project_id") long project_id, @Path("package_id") long package_id, @Body ProgressReport progressReport);

    /**
     * Because it returns the entity directly, Retrofit runs this request synchronously on the
     * calling thread, so on Android it cannot run on the main thread.
     */
    @POST("/projects/{project_id}/packages/{package_id}/progress_reports")
    ProgressReport createProgressReport(@Path("project_id") long project_id, @Path("package_id") long package_id, @Body ProgressReport progressReport);

    /**
     * progressReportId goes into the URL, so the report must already exist, for example the one
     * returned by createProgressReportAsync. The file is sent as the multipart part
     * package_progress_report[attached_file].
     */
    @Multipart
    @POST("/projects/{project_id}/packages/{package_id}/progress_reports/{progress_report_id}/upload_attachment.json")
    Observable<Attachment> sendAttachmentFile(@Path("project_id") long project_id, @Path("package_id") long package_id, @Path("progress_report_id") long progressReportId, @Part("package_progress_report[attached_file]") TypedFile file);

}
