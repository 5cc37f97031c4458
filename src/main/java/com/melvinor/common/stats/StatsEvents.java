/*
 * String constants name analytics events, grouped into nested static classes by screen or feature.
 * Two kinds of value appear: bare names such as "contact" or "launch", and slash-led page paths
 * such as "/feedback/problem". Several classes build their paths by concatenating a parent NAME,
 * so editing that NAME changes every path built from it. Bracketed tokens such as [pop-name] or
 * [type] are literal text here, and nothing in this class fills them in. Fields declared without
 * final can be reassigned at runtime by any code.
 */
package com.melvinor.common.stats;

public class StatsEvents
{

	/**
	 * Not final, so any code can change it; the paths below write "/" literally instead of reading
	 * this field, so changing it does not change them.
	 */
	public static String WEB_SEPERATOR = "/";

	public static class Contact
	{
		/**
		 * Bare names like this carry no leading slash, while path-style names such as
		 * Feedback.NAME start with one, so the two kinds cannot be swapped without changing the
		 * emitted strings.
		 */
		public static final String NAME = "contact";

		// actions
		public static final String ACTION_ADD_INFORMATION = "add_information";
		public static final String ACTION_ADD_CONTACT = "add_contact";

		// labels
		public static final String LABEL_INFORMATION = "information";
	}

	public static class KeepAlive
	{
		public static final String NAME = "keep_alive";
	}

	public static class Feedback
	{
		public static final String NAME = "/feedback";

		public static final String PROBLEM = NAME + "/problem";

		public static class Like
		{
			/**
			 * Inside Like, an unqualified NAME would mean Like.NAME, and reading it in its own
			 * initializer does not compile, so the parent is named explicitly; the value is
			 * "/feedback/like".
			 */
			public static final String NAME = Feedback.NAME + "/like";
			/**
			 * NAME here resolves to Like.NAME, giving "/feedback/like/share-facebook"; the sibling
			 * fields below follow the same pattern.
			 */
			public static final String FACEBOOK = NAME + "/share-facebook";
			public static final String EMAIL = NAME + "/share-email";
			public static final String REVIEW = NAME + "/review";
			public static final String REMINDER_NOTIFICATION_VIEW = NAME + "/reminder/view";
			public static final String REMINDER_NOTIFICATION_CLICK = NAME + "/reminder/click";
		}
	}

	public static class Facebook
	{
		public static final String NAME = "/facebook";

		/**
		 * The query value [pop-name] stays a literal token, so the stored string is
		 * "/facebook/set-pop?pop-name=[pop-name]".
		 */
		public static final String SET_POP = NAME + "/set-pop?pop-name=[pop-name]";
		public static final String LIKE_POP = NAME + "/pop-like?pop-name=[pop-name]";
		public static final String FIRST_USAGE = NAME + "/first-usage";
		public static final String REMINDER_NOTIFICATION_VIEW = NAME + "/notification-show";
		public static final String REMINDER_NOTIFICATION_CLICK = NAME + "/notification-click";
	}

	public static class Services
	{
		public static final String NAME = "/services";
		/**
		 * The [service] token sits inside the path rather than in a query, giving
		 * "/services/[service]/activate".
		 */
		public static final String ACTIVATE_PAGE = NAME + "/[service]/activate";
		public static final String DEACTIVATE_PAGE = NAME + "/[service]/deactivate";
		public static final String FAILED_PAGE = NAME + "/[service]/active_failed";
		public static final String CANCELED_PAGE = NAME + "/[service]/active_cancel";
	}

	public static class PackAPK
	{
		public static final String NAME = "pack-apk";

		/**
		 * These paths write "/pack-apk" literally instead of using NAME, so editing NAME leaves
		 * them unchanged; they are also not final.
		 */
		public static String NOTIFICATION_RECEIVED = "/pack-apk/notification-show?pack-name=[pack-name]";
		public static String NOTIFICATION_CLICKED = "/pack-apk/notification-clicked?pack-name=[pack-name]";
		public static String DOWNLOAD_FROM_GALLERY = "/pack-apk/gallery-download-click?pack-name=[pack-name]";
		/**
		 * Carries two tokens, [pack-name] and [had-pops-before], joined with "&".
		 */
		public static String PACK_INSTALL = "/pack-apk/enter?pack-name=[pack-name]&had-pops-before=[had-pops-before]";
	}

	public static class Rate
	{
		public static final String NAME = "rateus";

		public static String SHOW = "/rateus/show";
		public static String CLICK = "/rateus/click";
		public static String NO_THANKS = "/rateus/nothanks";
	}

	public static class Lanuch
	{
		public static final String NAME = "launch";

		public static class SlideTour
		{
			/**
			 * Matches the "slide-tour" segment of the PAGE paths below, but those paths are
			 * literal strings and do not read this field.
			 */
			public static final String NAME = "slide-tour";

			public final static String PAGE1  = "/launch/slide-tour/page1";
			public final static String PAGE2  = "/launch/slide-tour/page2";
			public final static String PAGE3  = "/launch/slide-tour/page3";
			public final static String PAGE4  = "/launch/slide-tour/page4";
			public final static String PAGE5  = "/launch/slide-tour/page5";
		}

		public static class Play
		{
			public final static String NAME                 = "intro-video";
			public final static String LABEL_TUTORIAL_PAGE  = "/launch/intro-video/start";
		}

		public static class Registration
		{
			public final static String NAME                    = "registration";
			/**
			 * The [count] token follows the query key visitCount.
			 */
			public final static String PAGE_MENU_PAGE          = "/launch/registration/menu?visitCount=[count]";
			public final static String SUCESS_PAGE             = "/launch/registration/success?type=[type]";

			public static class PhoneNumber
			{
				public final static String NAME                                     = "phone_number";
				public final static String LABEL_NUMBER_IDENTIFICATION              = "/launch/registration/number-identification?type=[type]";
				public final static String LABEL_SMS_SUCCEED_PAGE                   = "/launch/registration/sms-received";
				public final static String LABEL_SMS_FAIL_PAGE                      = "/launch/registration/sms-failed";
				public final static String LABEL_SMS_WAIT_LONG_PAGE                 = "/launch/registration/sms-wait-long";
				public final static String LABEL_SMS_WAIT_SHORT_PAGE                = "/launch/registration/sms-wait-short";
				public final static String LABEL_SMS_FAIL_SENT_PAGE                 = "/launch/registration/sms-sent-failed?type=[type]";
				/**
				 * Holds three tokens, [type], [origin] and [result], joined with "&".
				 */
				public final static String LABEL_SMS_SENT_PAGE                      = "/launch/registration/sms-sent?type=[type]&origin=[origin]&result=[result]";
				public final static String LABEL_MANUALLY_PAGE                      = "/launch/registration/entered-phone";
				public final static String LABEL_NOTIFICATION_PAGE                  = "/launch/registration/notification?type=[type]";
			}
		}

		public static class Enter
		{
			public final static String NAME = "enter";
			public final static String NAME_PAGE = "/launch/enter?type=[type]";
			/**
			 * A bare label with no slash, unlike NAME_PAGE above it.
			 */
			public final static String PLAYED_WEB = "played-web-invite-video";
		}
	}

	public static class Custom
	{
		/**
		 * This value is the same string as Main.VIDEO_CLICK, so the two constants cannot be told
		 * apart by value.
		 */
		public static final String NAME = "/custom";

		public static final String SHOOT_PHOTO             = NAME + "/photo/shoot";
		public static final String SHOOT_PHOTO_OK          = NAME + "/photo/shoot/ok";
		public static final String SHOOT_VIDEO             = NAME + "/video/shoot";
		public static final String SHOOT_VIDEO_OK          = NAME + "/video/shoot/ok";
		public static final String SELECT_PHOTO            = NAME + "/photo/gallery";
		public static final String SELECT_PHOTO_OK         = NAME + "/photo/gallery/ok";
		public static final String SELECT_VIDEO            = NAME + "/video/gallery";
		public static final String SELECT_VIDEO_OK         = NAME + "/video/gallery/ok";
		/**
		 * Here [type] is the final path segment, giving "/custom/done-contact/[type]".
		 */
		public static final String SELECT_CONTACT          = NAME + "/done-contact/[type]";
		public static final String SET_TO_CONTACT          = NAME + "/set-to-contact/[type]";
		public static final String SET_TO_DEFAULT          = NAME + "/set-to-default/[type]";
	}

	/**
	 * Shares its simple name with the Pop data class that DefaultPop extends, so code that imports
	 * both must write StatsEvents.Pop.
	 */
	public static class Pop
	{
		public final static String NAME = "pop";

		// actions
		public final static String ACTION_SET = "set";
		public final static String ACTION_PREVIEW = "preview";

		/**
		 * Holds the tokens [pop], [inout] and [state] inside one literal string.
		 */
		public final static String RECIEVE_PAGE = "/receive/popin?inpop=[pop]?poptype=[inout]?state=[state]";

		public final static String OPEN_IN_APP = "/pop-message/open-in-app?char-count=[char-count]";
	}

	public static class PopOut
	{
		public final static String NAME = "pop_out";

		public final static String ACTION_DIRECT = "direct";
		public final static String ACTION_LOG = "log";
		public final static String ACTION_REPLY = "reply";
	}

	/**
	 * A separate class from Receive.PopIn: these paths start with "/popin", while Receive.PopIn
	 * paths start with "/receive/popin".
	 */
	public static class PopIn
	{
		public final static String NAME = "popin";

		/**
		 * Not final; the [pop] and [count] tokens are literal text.
		 */
		public static String REPLACE_DEFAULT_PAGE = "/popin/set-done?type=default?pop=[pop]&count=[count]";
		public static String REPLACE_CONTACT_PAGE = "/popin/set-done?type=contact?pop=[pop]&count=[count]";

		// share screen events
		public static String SHARE_SCREEN_VIEW = "/popin/share/share-screen";
		public static String CANCEL_SHARE = "/popin/share/no-thanks";
		/**
		 * The [value] token follows the query key Always-inform.
		 */
		public static String APPROVE_SHARE = "/popin/share/ok?Always-inform=[value]";
		public static String SHARE_DONE = "/popin/share/sent-done";
		public static String SHARE_ANOTHER_POP = "/popin/share/another-pop";
	}

	public static class WhatsNew
	{
		public static final String NAME = "whatsnew";

		public static String SHOW = "/whatsnew/show";
		public static String CLICK = "/whatsnew/click";
		public static String IGNORE = "/whatsnew/ignore";
	}

	public static class Locked
	{
		public static final String NAME = "locked";

		// we can now invite
		public static final String INVITE_FRIEND_LIST_PAGE       = "/locked/invite-5-friends";
		public static final String INVITE_SENT                   = "/locked/inviting-page?friend-invited=[invited]&changed=[changed]&uninvited-friends=[uninvited]";
		public static final String INVITE_NO_THANKS              = "/locked/no-thanks";
		public static final String INVITE_SMS_FAILED             = "/locked/sms-faild-to-invite?reason=[reason]";
		public static final String INVITE_FAILED                 = "/locked/initation-failed";

		// we unlocked
		public static final String UNLOCK_VIDEO                  = "/locked/unlock-video";
		public static final String UNLOCK_SUCCESS                = "/locked/unlock-success";
	}

	/**
	 * Has no NAME field; each constant is a complete top-level path.
	 */
	public static class Main
	{
		//main paging by tabs
		public static final String MY_PAGE              =  "/my";
		public static final String PACKS_PAGE           =  "/packs";
		public static final String COMPOSE_MESSAGE_PAGE =  "/compose";
		public static final String SETTINGS_PAGE        =  "/settings";

		public static final String FEATURED_PAGE        =  "/featured";
		public static final String POPULAR_PAGE         =  "/popular";
		public static final String LOG_CLICK            =  "/log";
		public static final String CONTACTS_CLICK       =  "/contacts";
		public static final String VIDEO_CLICK          =  "/custom";

		public static final String SET_PAGE             =  "/set-pop";
		public static final String SELECT_CONTACT_PAGE  =  "/select-contact";
		public static final String SELECT_DEFAULT_PAGE  =  "/select-default";
		public static final String PREVIEW_PAGE         =  "/preview-pop";

		public static final String FEATURE_ENABLE       =  "/features/[feature]/activate";
		public static final String FEATURE_DISABLE      =  "/features/[feature]/deactivate";
		/**
		 * Unlike the other paths in this class, this one ends with a slash.
		 */
		public static final String SERVICES_MORE        =  "/services/tap-more/";

		//special case: same page but different event name
		public static final String INPUT_TEXT = COMPOSE_MESSAGE_PAGE + "/input-text";
		public static final String INVITE_NEW_USER = COMPOSE_MESSAGE_PAGE + "/invite-new-user";
		public static final String SEND_WITHOUT_POP = COMPOSE_MESSAGE_PAGE + "/send-sms-done?poput-type=[type]";
		/**
		 * Expands to "/compose/send-pop-done?poput-type=[type]?popout=[pop]&userType=[userType]".
		 */
		public static final String SEND_WITH_POP = COMPOSE_MESSAGE_PAGE  + "/send-pop-done?poput-type=[type]?popout=[pop]&userType=[userType]";
		/**
		 * Does not use COMPOSE_MESSAGE_PAGE, so it stays "/direct-popout-start" even if the
		 * compose path changes.
		 */
		public static final String POPOUT_CLICK = "/direct-popout-start";
		public static final String ATTACH_POP = COMPOSE_MESSAGE_PAGE  + "/attach-pop?popout-type=[type]?popout=[pop]";

		/**
		 * Builds on LOG_CLICK, giving "/log/message/tap".
		 */
		public static final String LOG_MESSAGE_TAP_CLICK = LOG_CLICK + "/message/tap";
		public static final String LOG_MESSAGE_REPLY = LOG_CLICK + "/message/log-reply";
	}

	public static class Receive
	{
		public static final String NAME = "/receive";

		public static final String MISSED = "/" + NAME + "/popout/missed";

		public static class PopIn
		{
			/**
			 * Qualified as Receive.NAME for the same reason as Feedback.Like; the value is
			 * "/receive/popin".
			 */
			public static final String NAME = Receive.NAME + "/popin";

			/**
			 * Resolves to "/receive/popin/view/reply-pop?inpop=[pop]".
			 */
			public static final String REPLY_POP = NAME + "/view/reply-pop?inpop=[pop]";
			public static final String GO_TO_APP = NAME + "/view/go-to-gallery?inpop=[pop]";
			public static final String VIEW_POP = NAME + "/click-open-screen-pop?inpop=[pop]";

			public static final String NOTIFICATION_ACTIVATE = NAME + "/activate-notification/[service]";
			/**
			 * Chains two constants: "/receive/popin/activate-notification/[service]/tap".
			 */
			public static final String NOTIFICATION_TAP = NOTIFICATION_ACTIVATE + "/tap";
		}
	}
}
