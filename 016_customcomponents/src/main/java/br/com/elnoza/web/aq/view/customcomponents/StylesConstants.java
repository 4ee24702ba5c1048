/*
 * Holds the fixed style-class names that custom JSF tag constructors pass to setStyleClass, so
 * each tag starts with a default CSS class without the page having to supply one. The names are
 * grouped by component family (command, message, image, input, output, select, table and panel).
 * Within a family they are split by variant, such as plain, Color, Bold, Title and TitleColor.
 * Each value repeats its constant name in camel case, so a rendered class attribute is easy to
 * trace back to its constant. The class has no state or behaviour and is only read through its
 * static fields.
 */
package br.com.elnoza.web.aq.view.customcomponents;

/**
 * Every field is a public static final String literal, so the Java compiler inlines the values
 * into the tag classes that read them; after changing a value, recompile those classes too.
 */
public class StylesConstants {

	/**
	 * Command styles: the Color button and link tags use the first two names, and the plain button
	 * and link tags use the last two, each set once in the tag's constructor.
	 */
	public static final String HTML_COMMAND_BUTTON_COLOR_BRADESCO_TAG_STYLE           = "HtmlCommandButtonColorBradesco";
	public static final String HTML_COMMAND_LINK_COLOR_BRADESCO_TAG_STYLE             = "HtmlCommandLinkColorBradesco"; 
	public static final String HTML_COMMAND_BUTTON_BRADESCO_TAG_STYLE                 = "HtmlCommandButtonBradesco";  
	public static final String HTML_COMMAND_LINK_BRADESCO_TAG_STYLE                   = "HtmlCommandLinkBradesco";
		
	/**
	 * Message styles, one Color and one plain name for both the single-message and the
	 * list-of-messages variants.
	 */
	public static final String HTML_MESSAGE_COLOR_BRADESCO_TAG_STYLE                   = "HtmlMessageColorBradesco"; 
	public static final String HTML_MESSAGES_COLOR_BRADESCO_TAG_STYLE                = "HtmlMessagesColorBradesco";
	public static final String HTML_MESSAGE_BRADESCO_TAG_STYLE                           = "HtmlMessageBradesco"; 
	public static final String HTML_MESSAGES_BRADESCO_TAG_STYLE                        = "HtmlMessagesBradesco"; 


	/**
	 * A single style name for images; unlike most families, it has no Color variant.
	 */
	public static final String HTML_GRAPHIC_IMAGE_BRADESCO_TAG_STYLE                    = "HtmlGraphicImageBradesco";
		
	/**
	 * Input styles for password, multi-line and single-line fields, with the Color variants first
	 * and the plain variants after.
	 */
	public static final String HTML_INPUT_SECRET_COLOR_BRADESCO_TAG_STYLE             = "HtmlInputSecretColorBradesco";
	public static final String HTML_INPUT_TEXTAREA_COLOR_BRADESCO_TAG_STYLE           = "HtmlInputTextareaColorBradesco";
	public static final String HTML_INPUT_TEXT_COLOR_BRADESCO_TAG_STYLE                = "HtmlInputTextColorBradesco";
	public static final String HTML_INPUT_SECRET_BRADESCO_TAG_STYLE                     = "HtmlInputSecretBradesco";  
	public static final String HTML_INPUT_TEXTAREA_BRADESCO_TAG_STYLE                  = "HtmlInputTextareaBradesco";
	public static final String HTML_INPUT_TEXT_BRADESCO_TAG_STYLE                        = "HtmlInputTextBradesco";  
	
	/**
	 * Output styles for format, label, link and text, in three variants each (Bold, Color and
	 * plain), always listed in that component order.
	 */
	public static final String HTML_OUTPUT_FORMAT_BOLD_BRADESCO_TAG_STYLE            = "HtmlOutputFormatBoldBradesco";
	public static final String HTML_OUTPUT_LABEL_BOLD_BRADESCO_TAG_STYLE               = "HtmlOutputLabelBoldBradesco"; 
	public static final String HTML_OUTPUT_LINK_BOLD_BRADESCO_TAG_STYLE                = "HtmlOutputLinkBoldBradesco";
	public static final String HTML_OUTPUT_TEXT_BOLD_BRADESCO_TAG_STYLE                = "HtmlOutputTextBoldBradesco"; 
	public static final String HTML_OUTPUT_FORMAT_COLOR_BRADESCO_TAG_STYLE             = "HtmlOutputFormatColorBradesco";
	public static final String HTML_OUTPUT_LABEL_COLOR_BRADESCO_TAG_STYLE              = "HtmlOutputLabelColorBradesco";
	public static final String HTML_OUTPUT_LINK_COLOR_BRADESCO_TAG_STYLE               = "HtmlOutputLinkColorBradesco";
	public static final String HTML_OUTPUT_TEXT_COLOR_BRADESCO_TAG_STYLE               = "HtmlOutputTextColorBradesco"; 
	public static final String HTML_OUTPUT_FORMAT_BRADESCO_TAG_STYLE                     = "HtmlOutputFormatBradesco";
	public static final String HTML_OUTPUT_LABEL_BRADESCO_TAG_STYLE                      = "HtmlOutputLabelBradesco"; 
	public static final String HTML_OUTPUT_LINK_BRADESCO_TAG_STYLE                       = "HtmlOutputLinkBradesco";
	public static final String HTML_OUTPUT_TEXT_BRADESCO_TAG_STYLE                       = "HtmlOutputTextBradesco"; 
	
	/**
	 * Title variants of the same four output components; the TitleColor names that follow put
	 * Title and Color together in one class name.
	 */
	public static final String HTML_OUTPUT_FORMAT_TITLE_BRADESCO_TAG_STYLE            = "HtmlOutputFormatTitleBradesco";
	public static final String HTML_OUTPUT_LABEL_TITLE_BRADESCO_TAG_STYLE              = "HtmlOutputLabelTitleBradesco";
	public static final String HTML_OUTPUT_LINK_TITLE_BRADESCO_TAG_STYLE               = "HtmlOutputLinkTitleBradesco";
	public static final String HTML_OUTPUT_TEXT_TITLE_BRADESCO_TAG_STYLE               = "HtmlOutputTextTitleBradesco";
	public static final String HTML_OUTPUT_FORMAT_TITLE_COLOR_BRADESCO_TAG_STYLE      = "HtmlOutputFormatTitleColorBradesco";
	public static final String HTML_OUTPUT_LABEL_TITLE_COLOR_BRADESCO_TAG_STYLE         = "HtmlOutputLabelTitleColorBradesco";
	public static final String HTML_OUTPUT_LINK_TITLE_COLOR_BRADESCO_TAG_STYLE          = "HtmlOutputLinkTitleColorBradesco";
	public static final String HTML_OUTPUT_TEXT_TITLE_COLOR_BRADESCO_TAG_STYLE          = "HtmlOutputTextTitleColorBradesco";
	/**
	 * Select styles, Color variants: boolean checkbox, many checkbox, many listbox, many menu, one
	 * listbox, one menu and one radio.
	 */
	public static final String HTML_SELECT_BOOLEAN_CHECKBOX_COLOR_BRADESCO_TAG_STYLE= "HtmlSelectBooleanCheckboxColorBradesco";
	public static final String HTML_SELECT_MANY_CHECKBOX_COLOR_BRADESCO_TAG_STYLE      = "HtmlSelectManyCheckboxColorBradesco";
	public static final String HTML_SELECT_MANY_LISTBOX_COLOR_BRADESCO_TAG_STYLE      = "HtmlSelectManyListboxColorBradesco";
	public static final String HTML_SELECT_MANY_MENU_COLOR_BRADESCO_TAG_STYLE         = "HtmlSelectManyMenuColorBradesco";
	public static final String HTML_SELECT_ONE_LISTBOX_COLOR_BRADESCO_TAG_STYLE        = "HtmlSelectOneListboxColorBradesco";
	public static final String HTML_SELECT_ONE_MENU_COLOR_BRADESCO_TAG_STYLE             = "HtmlSelectOneMenuColorBradesco";
	public static final String HTML_SELECT_ONE_RADIO_COLOR_BRADESCO_TAG_STYLE            = "HtmlSelectOneRadioColorBradesco";
	/**
	 * The plain select names repeat the same seven components in the same order, without Color.
	 */
	public static final String HTML_SELECT_BOOLEAN_CHECKBOX_BRADESCO_TAG_STYLE         = "HtmlSelectBooleanCheckboxBradesco";
	public static final String HTML_SELECT_MANY_CHECKBOX_BRADESCO_TAG_STYLE               = "HtmlSelectManyCheckboxBradesco";
	public static final String HTML_SELECT_MANY_LISTBOX_BRADESCO_TAG_STYLE               = "HtmlSelectManyListboxBradesco";
	public static final String HTML_SELECT_MANY_MENU_BRADESCO_TAG_STYLE                  = "HtmlSelectManyMenuBradesco";
	public static final String HTML_SELECT_ONE_LISTBOX_BRADESCO_TAG_STYLE                  = "HtmlSelectOneListboxBradesco";
	public static final String HTML_SELECT_ONE_MENU_BRADESCO_TAG_STYLE                      = "HtmlSelectOneMenuBradesco";
	public static final String HTML_SELECT_ONE_RADIO_BRADESCO_TAG_STYLE                     = "HtmlSelectOneRadioBradesco";
		

	/**
	 * Container styles for table columns, data tables, panel grids and panel groups, with only one
	 * plain name each.
	 */
	public static final String HTML_COLUMN_BRADESCO_TAG_STYLE      								= "HtmlColumnBradesco"; 
	public static final String HTML_DATA_TABLE_BRADESCO_TAG_STYLE									= "HtmlDataTableBradesco"; 
	public static final String HTML_PANEL_GRID_BRADESCO_TAG_STYLE									= "HtmlPanelGridBradesco"; 
	public static final String HTML_PANEL_GROUP_BRADESCO_TAG_STYLE								= "HtmlPanelGroupBradesco"; 
 }
