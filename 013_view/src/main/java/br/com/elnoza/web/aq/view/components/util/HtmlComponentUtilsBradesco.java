package br.com.elnoza.web.aq.view.components.util;

import br.com.elnoza.web.aq.application.util.properties.ApplicationPropertiesUtil;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.RendererEnvironment;

import javax.faces.component.UIComponent;
import javax.faces.component.UIData;
import javax.faces.context.FacesContext;
import javax.faces.render.Renderer;

import org.apache.myfaces.taglib.UIComponentTagUtils;

/**
 * Utilitários dos componentes Bradesco: client id fixo ("forceId"), cópia de atributos booleanos
 * das tags e o ambiente de renderização da aplicação.
 */
public final class HtmlComponentUtilsBradesco {

	/** Propriedade da aplicação (app.properties) com o identificador do ambiente (IB, NET, INTRANET, PRIVATE). */
	public static final String RENDERER_ENVIRONMENT_PROPERTY = "application.environment.renderer";

	private static final String FORCE_ID = "forceId";
	private static final String FORCE_ID_INDEX = "forceIdIndex";

	private HtmlComponentUtilsBradesco() {
	}

	/**
	 * Client id do componente com "forceId": o próprio id (sem o prefixo dos naming containers),
	 * com o índice da linha quando está dentro de uma tabela (a não ser que "forceIdIndex" seja
	 * false). Null quando o componente não força o id: o chamador usa então o client id padrão.
	 */
	public static String getClientId(UIComponent component, Renderer renderer, FacesContext context) {
		// The attribute may be a Boolean or a text such as "true" from the tag; isTrue accepts
		// both.
		if (!isTrue(component.getAttributes().get(FORCE_ID))) {
			return null;
		}
		String id = component.getId();
		// Without an id there is nothing to force, and the caller falls back to the default client
		// id.
		if (id == null) {
			return null;
		}
		Object forceIdIndex = component.getAttributes().get(FORCE_ID_INDEX);
		// If forceIdIndex is absent it counts as true.
		if (forceIdIndex == null || isTrue(forceIdIndex)) {
			UIComponent parent = component.getParent();
			// The nearest enclosing UIData wins, so in nested tables only the innermost row index
			// is added.
			while (parent != null && !(parent instanceof UIData)) {
				parent = parent.getParent();
			}
			if (parent != null) {
				int rowIndex = ((UIData) parent).getRowIndex();
				// The row index is -1 outside row iteration, so no suffix is added. Id "nome" in
				// row 2 gives "nome[2]".
				if (rowIndex >= 0) {
					id = id + "[" + rowIndex + "]";
				}
			}
		}
		if (renderer != null) {
			// The renderer gets the final word on the id, as it does for the default client id.
			id = renderer.convertClientId(context, id);
		}
		return id;
	}

	/**
	 * Copia um atributo booleano da tag para o componente: uma expressão #{...} vira value
	 * binding, um texto vira Boolean. Valor null não altera o componente.
	 */
	public static void setBoolean(UIComponent component, String attributeName, String value) {
		UIComponentTagUtils.setBooleanProperty(FacesContext.getCurrentInstance(), component, attributeName, value);
	}

	/**
	 * Ambiente de renderização configurado em {@link #RENDERER_ENVIRONMENT_PROPERTY};
	 * {@link RendererEnvironment#DEFAULT} quando ausente ou desconhecido.
	 */
	public static RendererEnvironment getRendererEnvironment() {
		String id = null;
		try {
			id = ApplicationPropertiesUtil.getProperty(RENDERER_ENVIRONMENT_PROPERTY);
		} catch (RuntimeException e) {
			id = null;
		}
		if (id != null) {
			// The id is trimmed so spaces in the file do not matter. The first enum value that
			// matches, in declaration order, wins.
			id = id.trim();
			for (RendererEnvironment env : RendererEnvironment.values()) {
				if (env.match(id)) {
					return env;
				}
			}
		}
		return RendererEnvironment.DEFAULT;
	}

	private static boolean isTrue(Object value) {
		if (value instanceof Boolean) {
			return ((Boolean) value).booleanValue();
		}
		// Any non-Boolean value is compared case-insensitively to "true", so "yes" and "1" are
		// false.
		return value != null && Boolean.valueOf(value.toString()).booleanValue();
	}
}
