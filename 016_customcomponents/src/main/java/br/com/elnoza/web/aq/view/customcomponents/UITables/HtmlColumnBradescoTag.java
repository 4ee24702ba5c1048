/*
 * Column tag adding nothing beyond the inherited MyFaces column tag.
 */
package br.com.elnoza.web.aq.view.customcomponents.UITables;

import org.apache.myfaces.taglib.html.HtmlColumnTag;

public class HtmlColumnBradescoTag extends HtmlColumnTag{

	public HtmlColumnBradescoTag(){
	}
	
}
