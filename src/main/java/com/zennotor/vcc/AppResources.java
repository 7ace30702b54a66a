/*
 * Integer resource identifiers grouped by resource kind into nested classes, plus styleable arrays
 * and index constants for reading custom view attributes. Each nested class has a private
 * constructor and serves only as a namespace for static fields. The fields are public static ints
 * without final, so they are not compile-time constants and cannot be used as switch case labels.
 */
package com.zennotor.vcc;

//******************************
//files generated at build time
//******************************

public final class AppResources {
  /**
   * Blocks instances; the class only holds the nested classes below.
   */
  private AppResources() {}

  /**
   * Attribute ids; the styleable arrays below repeat several of these same values.
   */
  public static final class attr {
    private attr() {}

    public static int ailleron_max = 0x7f0400c1;
    public static int ailleron_progress = 0x7f0400c4;
    public static int ailleron_progressDrawable = 0x7f0400c5;
    public static int ailleron_roundedtrack = 0x7f0400e6;
    public static int ailleron_state_canceled = 0x7f0400e8;
    public static int ailleron_state_finished = 0x7f0400e9;
    public static int ailleron_state_in_queue = 0x7f0400ea;
    public static int ailleron_state_outdated = 0x7f0400eb;
    public static int ailleron_state_transfer = 0x7f0400ec;
    public static int bottomBorderColor = 0x7f0401ac;
    public static int bottomBorderWidth = 0x7f0401ad;
    public static int leftBorderColor = 0x7f0407a9;
    public static int leftBorderWidth = 0x7f0407aa;
    public static int rightBorderColor = 0x7f040a6f;
    public static int rightBorderWidth = 0x7f040a70;
    public static int topBorderColor = 0x7f040d1a;
    public static int topBorderWidth = 0x7f040d1b;
  }

  /**
   * Ids of boolean resources; these fields hold only the ids, so each flag's value must be read
   * from the resources at runtime.
   */
  public static final class bool {
    private bool() {}

    public static int module_flag_allowTrustAllCerts = 0x7f05000b;
    public static int module_flag_debug = 0x7f05000c;
    public static int module_flag_forceTls12 = 0x7f05000d;
    public static int module_flag_ssl_pinning = 0x7f05000e;
  }

  /**
   * Drawable resource id.
   */
  public static final class drawable {
    private drawable() {}

    public static int icon = 0x7f080b9a;
  }

  /**
   * View ids, as used with findViewById.
   */
  public static final class id {
    private id() {}

    public static int progress_drawable_image_view = 0x7f0b12b4;
    public static int track_image_view = 0x7f0b187b;
  }

  /**
   * Ids of integer resources; the sizes themselves live in the resources, not in these fields.
   */
  public static final class integer {
    private integer() {}

    public static int topBottomPanelLayoutHorizontalSize = 0x7f0c0066;
    public static int topBottomPanelLayoutVerticalSize = 0x7f0c0067;
    public static int topBottomPanelLayoutWithMainScreenAdHorizontalSize = 0x7f0c0068;
    public static int topBottomPanelLayoutWithMainScreenAdVerticalSize = 0x7f0c0069;
  }

  /**
   * Layout resource id.
   */
  public static final class layout {
    private layout() {}

    public static int rounded_progress = 0x7f0e0395;
  }

  /**
   * Ids of raw resources.
   */
  public static final class raw {
    private raw() {}

    public static int fragment_shader_yuv = 0x7f130009;
    public static int vertex_shader = 0x7f13001d;
  }

  /**
   * Ids of string resources; the text is looked up at runtime through these ids.
   */
  public static final class string {
    private string() {}

    public static int CloseButtonCaption = 0x7f140019;
    public static int ConnectionStartupProblemContent = 0x7f14001c;
    public static int ConnectionStartupProblemDescription = 0x7f14001d;
    public static int CreateSessionFailedText = 0x7f14001e;
    public static int EstablishingConnection = 0x7f140020;
    public static int ExternalCommunicatorTokenIsInvalid = 0x7f140021;
    public static int HashVerificationFailedText = 0x7f140028;
    public static int NewSessionsLimitReachedText = 0x7f140075;
    public static int VersionVerificationFailedText = 0x7f1400a1;
    public static int VersionVerificationFailedTextMobile = 0x7f1400a2;
    public static int VersionVerificationFailedTitle = 0x7f1400a3;
    public static int app_name = 0x7f140495;
    public static int perm_desc_receiveBroadcasts = 0x7f141b2e;
    public static int perm_lab_receiveBroadcasts = 0x7f141b2f;
    public static int process_name_pelvitor24 = 0x7f142748;
  }

  public static final class style {
    private style() {}

    public static int CameraPreviewSurfaceView = 0x7f15018f;
  }

  /**
   * Each int[] lists attribute ids in ascending order, and each Name_attr constant is the index of
   * that attribute within its array. For example, BorderFrameLayout_topBorderWidth is 7, and entry
   * 7 of BorderFrameLayout equals attr.topBorderWidth. Reordering an array without renumbering its
   * index constants would make attribute reads return the wrong attribute.
   */
  public static final class styleable {
    private styleable() {}

    /**
     * Indexes 0 to 4 into AilleronFile, in the order canceled, finished, in_queue, outdated,
     * transfer.
     */
    public static int AilleronFile_ailleron_state_canceled = 0;
    public static int AilleronFile_ailleron_state_finished = 1;
    public static int AilleronFile_ailleron_state_in_queue = 2;
    public static int AilleronFile_ailleron_state_outdated = 3;
    public static int AilleronFile_ailleron_state_transfer = 4;

    /**
     * Same values as attr.ailleron_state_canceled through attr.ailleron_state_transfer, in that
     * order.
     */
    public static int[] AilleronFile = {
      0x7f0400e8, 0x7f0400e9, 0x7f0400ea, 0x7f0400eb,
      0x7f0400ec
    };

    /**
     * Indexes 0 to 3 into AilleronRoundedProgress, in the order max, progress, progressDrawable,
     * roundedtrack.
     */
    public static int AilleronRoundedProgress_ailleron_max = 0;
    public static int AilleronRoundedProgress_ailleron_progress = 1;
    public static int AilleronRoundedProgress_ailleron_progressDrawable = 2;
    public static int AilleronRoundedProgress_ailleron_roundedtrack = 3;

    /**
     * Entries equal attr.ailleron_max, ailleron_progress, ailleron_progressDrawable and
     * ailleron_roundedtrack, matching the indexes above.
     */
    public static int[] AilleronRoundedProgress = {
      0x7f0400c1, 0x7f0400c4, 0x7f0400c5, 0x7f0400e6
    };

    /**
     * Indexes 0 to 7 alternate Color and Width for the bottom, left, right and top borders, in
     * that order.
     */
    public static int BorderFrameLayout_bottomBorderColor = 0;
    public static int BorderFrameLayout_bottomBorderWidth = 1;
    public static int BorderFrameLayout_leftBorderColor = 2;
    public static int BorderFrameLayout_leftBorderWidth = 3;
    public static int BorderFrameLayout_rightBorderColor = 4;
    public static int BorderFrameLayout_rightBorderWidth = 5;
    public static int BorderFrameLayout_topBorderColor = 6;
    public static int BorderFrameLayout_topBorderWidth = 7;

    /**
     * Entries equal the eight border attr ids in the same order as the index constants, so index 0
     * is attr.bottomBorderColor and index 7 is attr.topBorderWidth.
     */
    public static int[] BorderFrameLayout = {
      0x7f0401ac, 0x7f0401ad, 0x7f0407a9, 0x7f0407aa,
      0x7f040a6f, 0x7f040a70, 0x7f040d1a, 0x7f040d1b
    };
  }

  /**
   * Id of an XML resource.
   */
  public static final class xml {
    private xml() {}

    public static int file_provider_paths = 0x7f170002;
  }
}
