/*
 * Renders a media player component as HTML markup in one of two forms. At design time it writes an
 * img element showing a preview picture. Otherwise it writes an object element with an embed
 * element nested inside. renderStart opens the element, renderAttributes writes its size, style
 * and player attributes, and renderEnd writes the param children, the embed and the closing tags.
 * The player settings read from the component are written twice, once as param elements and once
 * as embed attributes, so both elements describe the same player.
 */
package br.com.elnoza.web.aq.view.components.arq.UIMediaPlayer;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.beans.Beans;
import java.io.IOException;
import java.net.URL;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

@Deprecated
public class UIMediaPlayerRenderer extends AbstractRenderer {
	/**
	 * Returning true tells JSF that this renderer takes charge of the component's children, so JSF
	 * does not encode them separately.
	 */
	public boolean getRendersChildren() {
		return true;
	}

	/**
	 * The tag opened here must be the one renderEnd closes. Both methods test
	 * Beans.isDesignTime(), so an img opened here is ended as img and an object as object.
	 */
	protected void renderStart(FacesContext context, UIComponent component, ResponseWriter writer) throws IOException {
		if (Beans.isDesignTime()) {
			writer.startElement("img", component);
		} else {
			writer.startElement("object", component);
		}
	}

	protected void renderAttributes(FacesContext context, UIComponent component, ResponseWriter writer) throws IOException {
		UIMediaPlayer player = (UIMediaPlayer)component;
		String clientId = player.getClientId(context);
		if (clientId != null) {
			writer.writeAttribute("id", clientId, null);
		}

		int height = player.getHeight();
		int width = player.getWidth();
		int border = player.getBorder();

		String style = player.getStyle();
		String classes = getStyleClasses(component, "mediaPlayer");
		if (classes != null) {
			writer.writeAttribute("class", classes, "styleClass");
		}
		if (style != null) {
			writer.writeAttribute("style", style, null);
		}

		// A negative value leaves the attribute out, while zero is still written. For example, a
		// width of -1 writes no width attribute, and a width of 0 writes width="0". The embed in
		// renderEnd applies the same rule.
		if (height >= 0) {
			writer.writeAttribute("height", Integer.toString(height), null);
		}
		if (width >= 0) {
			writer.writeAttribute("width", Integer.toString(width), null);
		}
		if (border >= 0) {
			writer.writeAttribute("border", Integer.toString(border), null);
		}

		if (Beans.isDesignTime()) {
			try {
				// The preview picture is looked up on the classpath. Any exception while resolving
				// or writing it is logged, and rendering goes on without a src attribute.
				URL url = this.getClass().getResource("/org/bytesalad/resources/wmp10.jpg");
				writer.writeURIAttribute("src", url, null);
			} catch (Exception e) {
				BradescoCommonServiceFactory.getLogManager().error(UIMediaPlayerRenderer.class, e.getCause());
			}
		} else {
			writer.writeAttribute("classid", "CLSID:22D6f312-B0F6-11D0-94AB-0080C74C7E95", null);
			writer.writeAttribute("standby", "Loading Windows Media Player components...", null);
			writer.writeAttribute("type", "application/x-oleobject", null);
			writer.writeAttribute("codebase", "http://activex.microsoft.com/activex/controls/mplayer/en/nsmp2inf.cab#Version=6,4,7,1112", null);
			// A component with no name falls back to the fixed name "wmp". The embed in renderEnd
			// uses the same rule, so the object and the embed carry the same name.
			if (player.getName() != null) {
				writer.writeAttribute("name", player.getName(), null);
			} else {
				writer.writeAttribute("name", "wmp", null);
			}
		}
	}

	protected void renderEnd(FacesContext context, UIComponent component, ResponseWriter writer) throws IOException {
		UIMediaPlayer player = (UIMediaPlayer)component;
		String clientId = player.getClientId(context);
		String url = player.getUrl();
		
		// At design time only the img needs closing, and no player parameters are written.
		if (Beans.isDesignTime()) {
			writer.endElement("img");
			writer.write("\n");
		} else {
			writer.write("\n");
			// A missing URL becomes an empty string, so the FileName param and the embed src are
			// still written, just empty.
			if (url == null) {
				url = "";
			}
			writer.startElement("param", component);
			writer.writeAttribute("name", "FileName", null);
			writer.writeAttribute("value", url, null);
			writer.endElement("param");
			writer.write("\n");

			writer.startElement("param", component);
			writer.writeAttribute("name", "AutoStart", null);
			writer.writeAttribute("value", Boolean.toString(player.getAutoStart()), null);
			writer.endElement("param");
			writer.write("\n");

			writer.startElement("param", component);
			writer.writeAttribute("name", "ShowControls", null);
			writer.writeAttribute("value", Boolean.toString(player.getShowControls()), null);
			writer.endElement("param");
			writer.write("\n");

			writer.startElement("param", component);
			writer.writeAttribute("name", "ShowStatusBar", null);
			writer.writeAttribute("value", Boolean.toString(player.getShowStatusBar()), null);
			writer.endElement("param");
			writer.write("\n");

			writer.startElement("param", component);
			writer.writeAttribute("name", "ShowPositionControls", null);
			writer.writeAttribute("value", Boolean.toString(player.getShowPositionControls()), null);
			writer.endElement("param");
			writer.write("\n");

			writer.startElement("param", component);
			writer.writeAttribute("name", "DisplaySize", null);
			writer.writeAttribute("value", Integer.toString(player.getDisplaySize()), null);
			writer.endElement("param");
			writer.write("\n");

			// The embed repeats the id, name, size and player settings already given to the
			// object, so it carries the same configuration as the object around it.
			writer.startElement("embed", component);
			writer.writeAttribute("type", "application/x-mplayer2", null);
			writer.writeAttribute("pluginspage", "http://www.microsoft.com/netshow/download/player.htm", null);
			writer.writeAttribute("swliveconnect", "true", null);
			if (player.getName() != null) {
				writer.writeAttribute("name", player.getName(), null);
			} else {
				writer.writeAttribute("name", "wmp", null);
			}

			if (clientId != null) {
				writer.writeAttribute("id", clientId, null);
			}

			int height = player.getHeight();
			int width = player.getWidth();
			int border = player.getBorder();

			if (height >= 0) {
				writer.writeAttribute("height", Integer.toString(height), null);
			}
			if (width >= 0) {
				writer.writeAttribute("width", Integer.toString(width), null);
			}
			if (border >= 0) {
				writer.writeAttribute("border", Integer.toString(border), null);
			}

			writer.writeAttribute("AutoStart", Boolean.toString(player.getAutoStart()), null);

			writer.writeAttribute("ShowControls", Boolean.toString(player.getShowControls()), null);

			writer.writeAttribute("ShowStatusBar", Boolean.toString(player.getShowStatusBar()), null);

			writer.writeAttribute("ShowPositionControls", Boolean.toString(player.getShowPositionControls()), null);

			writer.writeAttribute("DisplaySize", Integer.toString(player.getDisplaySize()), null);

			writer.writeAttribute("src", url, null);

			writer.endElement("embed");
			writer.write("\n");

			// The object opened in renderStart is closed only after the embed has been ended,
			// which keeps the embed nested inside it.
			writer.endElement("object");
			writer.write("\n");
		}
	}
}
