/*
 * Builds a command button tag with the plain button style as its default, which disables itself
 * when the current user holds none of the listed roles. The roles setter runs the check at once
 * through setDisabled. setProperties then copies the standard attributes, followed by forceId, to
 * the component.
 */
package br.com.elnoza.web.aq.view.customcomponents.UICommand.normal;

import br.com.elnoza.web.aq.application.security.intranet.utils.BradescoSpringSecurityUtils;
import br.com.elnoza.web.aq.application.security.utils.BradescoAcegiUtils;
import br.com.elnoza.web.aq.application.security.utils.SecurityUtils;
import br.com.elnoza.web.aq.view.components.util.HtmlComponentUtilsBradesco;
import br.com.elnoza.web.aq.view.customcomponents.StylesConstants;

import java.util.StringTokenizer;

import javax.faces.component.UIComponent;

import org.apache.myfaces.taglib.html.HtmlCommandButtonTag;

public class HtmlCommandButtonBradescoTag extends HtmlCommandButtonTag {

	private String allowedRoles = null;
	private String forceId = null;

	public HtmlCommandButtonBradescoTag() {
		super();
		super.setStyleClass(StylesConstants.HTML_COMMAND_BUTTON_BRADESCO_TAG_STYLE);
	}

	public String getComponentType() {
		return "HtmlCommandButtonBradesco";
	}

	public String getAllowedRoles() {
		return allowedRoles;
	}

	public void setAllowedRoles(String roles) {
		allowedRoles = roles;

		// The disabled flag is decided when the roles are set, and a later setDisabled call
		// overwrites it.
		if (!isAllowed())
			setDisabled("true");
		else
			setDisabled("false");
	}

	public String getForceId() {
		return forceId;
	}

	public void setForceId(String forceId) {
		this.forceId = forceId;
	}

	private Boolean isAllowed() {
		// Null or empty roles mean no restriction. Tokens are split on commas without trimming, so
		// " USER" keeps its space, and empty tokens are skipped; the first role the user holds
		// returns true.
		if (getAllowedRoles() == null || "".equals(getAllowedRoles())) {
			return true;
		}

		StringTokenizer roleTokenizer = new StringTokenizer(getAllowedRoles(), ",");
		while (roleTokenizer.hasMoreElements()) {
			String role = (String) roleTokenizer.nextElement();
			// Chooses which role lookup answers for each token.
			if (SecurityUtils.isInternetSecurityManager()) {
				if (BradescoAcegiUtils.isUserInRole(role)) {
					return true;
				}
			} else {
				if (BradescoSpringSecurityUtils.isUserInRole(role)) {
					return true;
				}
			}
		}

		return false;
	}

	protected void setProperties(UIComponent component) {
		super.setProperties(component);

		HtmlComponentUtilsBradesco.setBoolean(component, "forceId", forceId);
	}

}
