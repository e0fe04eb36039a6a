package net.mellalor.szsg.aligames;

public final class R {
	public static final class attr {
	}

	public static final class drawable {
		public static final int app_banner = 0x7f020000;
		public static final int app_icon = 0x7f020001;
		public static final int splash_icon = 0x7f020002;
	}

	public static final class id {
		public static final int guideImage = 2131099648;
	}

	public static final class layout {
		public static final int splash_layout = 0x7f030000;
	}

	public static final class string {
		public static final int app_name = 0x7f040004;
		public static final int cancel = 0x7f040002;
		public static final int confirm_title = 0x7f040000;
		public static final int ensure = 0x7f040001;
		public static final int processing = 0x7f040003;
	}

	public static final class style {
		public static final int AppBaseTheme = 0x7f050000;
		public static final int AppTheme = 0x7f050001;
		public static final int Theme_UPPay = 0x7f050002;
		
		public static final int UnityThemeSelector = 0x7f050003;
	}
}
