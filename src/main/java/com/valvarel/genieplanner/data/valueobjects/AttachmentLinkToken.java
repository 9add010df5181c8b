/*
 * Mutable holder pairing an attachment id with a token and URL.
 */
package com.valvarel.genieplanner.data.valueobjects;

import android.net.Uri;

public class AttachmentLinkToken {

    public long attachmentId;

    public String token;

    public Uri url;

}
