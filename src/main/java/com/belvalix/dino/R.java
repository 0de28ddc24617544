package com.belvalix.dino;

public final class R {
    public static final class array {
        public static final int UMageList=0x7f060000;
        public static final int UMgenderList=0x7f060001;
    }
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adUnitId=0x7f010001;
    }
    public static final class drawable {
        public static final int bg0=0x7f020000;
        public static final int bg1=0x7f020001;
        public static final int bg2=0x7f020002;
        public static final int bg3=0x7f020003;
        public static final int bg4=0x7f020004;
        public static final int help=0x7f020005;
        public static final int icon=0x7f020006;
        public static final int quit=0x7f020007;
        public static final int scencebg=0x7f020008;
    }
    public static final class id {
        public static final int BANNER=0x7f040000;
        public static final int IAB_BANNER=0x7f040002;
        public static final int IAB_LEADERBOARD=0x7f040003;
        public static final int IAB_MRECT=0x7f040001;
        public static final int adView=0x7f04000d;
        public static final int bg0=0x7f040008;
        public static final int bg1=0x7f040009;
        public static final int bg2=0x7f04000a;
        public static final int bg3=0x7f04000b;
        public static final int bg4=0x7f04000c;
        public static final int content=0x7f040007;
        public static final int help=0x7f040010;
        public static final int imAdview=0x7f04000f;
        public static final int lunar=0x7f040004;
        public static final int mmadView=0x7f04000e;
        public static final int quit=0x7f040011;
        public static final int scrollRelative=0x7f040005;
        public static final int scroll_view=0x7f040006;
        public static final int umeng_analyse_app=0x7f040012;
        public static final int umeng_analyse_appIcon=0x7f040013;
        public static final int umeng_analyse_description=0x7f040017;
        public static final int umeng_analyse_notification=0x7f040015;
        public static final int umeng_analyse_progress_bar=0x7f040018;
        public static final int umeng_analyse_progress_text=0x7f040014;
        public static final int umeng_analyse_title=0x7f040016;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int umeng_analyse_download_notification=0x7f030001;
    }
    public static final class string {
        public static final int UMAppUpdate=0x7f050020;
        public static final int UMBreak_Network=0x7f05001b;
        public static final int UMContentTooLong=0x7f050005;
        public static final int UMDeleteFeedback=0x7f050015;
        public static final int UMDeleteMsg=0x7f050017;
        public static final int UMDeleteThread=0x7f050013;
        public static final int UMDialog_InstallAPK=0x7f050024;
        public static final int UMEmptyFbNotAllowed=0x7f050004;
        public static final int UMFbList_ListItem_State_Fail=0x7f050008;
        public static final int UMFbList_ListItem_State_ReSend=0x7f050006;
        public static final int UMFbList_ListItem_State_Sending=0x7f050007;
        public static final int UMFb_Atom_State_Resend=0x7f05000a;
        public static final int UMFb_Atom_State_Sending=0x7f050009;
        public static final int UMFeedbackContent=0x7f05000f;
        public static final int UMFeedbackConversationTitle=0x7f05000d;
        public static final int UMFeedbackListTitle=0x7f05000c;
        public static final int UMFeedbackSummit=0x7f050010;
        public static final int UMFeedbackTitle=0x7f05000e;
        public static final int UMFeedbackUmengTitle=0x7f05000b;
        public static final int UMGprsCondition=0x7f05001e;
        public static final int UMNewReplyAlertTitle=0x7f050012;
        public static final int UMNewReplyFlick=0x7f050018;
        public static final int UMNewReplyHint=0x7f05001a;
        public static final int UMNewReplyTitle=0x7f050019;
        public static final int UMNewVersion=0x7f05001d;
        public static final int UMNotNow=0x7f050022;
        public static final int UMResendFeedback=0x7f050016;
        public static final int UMToast_IsUpdating=0x7f050023;
        public static final int UMUpdateNow=0x7f05001f;
        public static final int UMUpdateTitle=0x7f05001c;
        public static final int UMUpdatingNow=0x7f050021;
        public static final int UMViewFeedback=0x7f050014;
        public static final int UMViewThread=0x7f050011;
        public static final int app_name=0x7f050001;
        public static final int catalog=0x7f050003;
        public static final int hello=0x7f050000;
        public static final int lunar_layout_text_text=0x7f050002;
    }
    public static final class styleable {
        public static final int com_google_ads_AdView_adSize=0;
        public static final int com_google_ads_AdView_adUnitId=1;
        public static final int[] com_google_ads_AdView = { 0x7f010000, 0x7f010001 };
    }
}
