/*
 * Renders a row of up to three links (send by e-mail, print, save as file) and a script, all
 * inside encodeEnd rather than through a renderer. It reads six string attributes that its tag
 * class places on the component: three per-button flags, a compact-mode flag, a name and an
 * optional onclick function. Each link calls a JavaScript function built from those strings. The
 * trailing script reveals the matching header elements for every link that was shown.
 */
package br.com.elnoza.web.custodia.view.components.app.UISei;

import java.io.IOException;

import javax.faces.component.html.HtmlOutputText;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

public class SeiBotoes extends HtmlOutputText{

	/**
	 * Returned by getFamily and also used by the tag as the component type, so both lookups use
	 * the string "SeiBotoes".
	 */
	public static final String CAMPO_FORMULARIO_FAMILY = "SeiBotoes"; 

	/** TRUE (STRING) */
	private static final String TEXTO_TRUE = "true";
	/** FALSE (STRING) */
	private static final String TEXTO_FALSE = "false";
	/** tabindex (STRING) */
	private static final String TEXTO_TABINDEX = "tabindex";

	private static final String TEXTO_SEI_SALVAR_COMO = "seiSalvarComo";
	private static final String TEXTO_SEI_IMPRIMIR = "seiImprimir";
	private static final String TEXTO_SEI_ENVIAR_EMAIL = "seiEnviarEmail";
	private static final String TEXTO_SALVAR_COMO_ARQUIVO = "Salvar como arquivo";
	private static final String TEXTO_IMPRIMIR = "Imprimir";
	private static final String TEXTO_ENVIAR_POR_EMAIL = "Enviar por e-mail";
	private static final String TEXTO_JS_VOID = "javascript:;";

	/**
	 * Pieces for building onclick calls: the opening and closing of a quoted argument list, and
	 * the separator between two quoted arguments.
	 */
	private static final String TEXTO_JS_ABRE = "('";
	private static final String TEXTO_JS_FECHA = "');";
	private static final String TEXTO_N_PARAMETROS = "','";

	/**
	 * Default Constructor
	 */
	public SeiBotoes() {
	}

	/**
	 * @see javax.faces.component.UIComponentBase#encodeBegin(javax.faces.context.FacesContext)
	 */
	public void encodeBegin(FacesContext context) throws IOException  {
		super.encodeBegin(context);
	}

	/**
	 * @see javax.faces.component.UIComponentBase#encodeEnd(javax.faces.context.FacesContext)
	 */
	public void encodeEnd(FacesContext context) throws IOException  {
		// Called before the links are written, so any inherited output comes first.
		super.encodeEnd(context);

		ResponseWriter responseWriterOriginal = context.getResponseWriter();
		// These values come from the attribute map filled by the tag's setProperties. The tag
		// stores "true" for unset button flags and "false" for an unset compact flag, but the
		// checks below also treat null as shown and not compact.
		String botaoSalvar = (String)getAttributes().get("botaoSalvar");
		String botaoEnviar = (String)getAttributes().get("botaoEnviar");
		String botaoImprimir = (String)getAttributes().get("botaoImprimir");
		String botoesReduzidos = (String)getAttributes().get("botoesReduzidos");
		String name = (String)getAttributes().get("name");
		// When onclick is non-empty, it names a function that receives two arguments instead of
		// calling the fixed one-argument action function.
		String onclick = (String)getAttributes().get("onclick");

		// Full mode (any value but "true") wraps the links in a ul list with li items; compact
		// mode writes bare anchors with icon classes.
		if(!TEXTO_TRUE.equals(botoesReduzidos)){
			responseWriterOriginal.startElement("ul", this);
			responseWriterOriginal.writeAttribute("class", "lstUtil", null);
		}
		// A button is hidden only by the exact string "false"; null or any other value shows it.
		if(!TEXTO_FALSE.equals(botaoEnviar)){
			if(!TEXTO_TRUE.equals(botoesReduzidos)){
				responseWriterOriginal.startElement("li", this);
				responseWriterOriginal.writeAttribute("class", "tp1", null);

				responseWriterOriginal.startElement("a", this);
				responseWriterOriginal.writeAttribute("href", TEXTO_JS_VOID, null);
				// Example: with onclick "abrir" and name "lote1" this writes
				// abrir('lote1','seiEnviarEmail'); otherwise the fallback below writes
				// seiEnviarEmail('lote1');.
				if ((null != onclick) && (!"".equals(onclick))){
					responseWriterOriginal.writeAttribute("onclick",onclick + TEXTO_JS_ABRE + name + TEXTO_N_PARAMETROS + TEXTO_SEI_ENVIAR_EMAIL + TEXTO_JS_FECHA, null);
				}else{
					responseWriterOriginal.writeAttribute("onclick",TEXTO_SEI_ENVIAR_EMAIL + TEXTO_JS_ABRE + name + TEXTO_JS_FECHA, null);
				}
				// In full mode the anchor's class is just "tabindex"; compact mode puts the same
				// marker after the icon classes.
				responseWriterOriginal.writeAttribute("class", TEXTO_TABINDEX, null);
				responseWriterOriginal.writeAttribute("title", TEXTO_ENVIAR_POR_EMAIL, null);
				responseWriterOriginal.write(TEXTO_ENVIAR_POR_EMAIL);
				responseWriterOriginal.endElement("a");
				responseWriterOriginal.endElement("li");
			}else{
				responseWriterOriginal.startElement("a", this);
				// Compact mode uses icon classes and omits the li wrapper and its tp1 class.
				responseWriterOriginal.writeAttribute("class", "ico-email ico_1line_Tip tabindex", null);
				responseWriterOriginal.writeAttribute("href", TEXTO_JS_VOID, null);
				if ((null != onclick) && (!"".equals(onclick))){
					responseWriterOriginal.writeAttribute("onclick",onclick + TEXTO_JS_ABRE + name + TEXTO_N_PARAMETROS + TEXTO_SEI_ENVIAR_EMAIL + TEXTO_JS_FECHA, null);
				}else{
					responseWriterOriginal.writeAttribute("onclick",TEXTO_SEI_ENVIAR_EMAIL + TEXTO_JS_ABRE + name + TEXTO_JS_FECHA, null);
				}
				responseWriterOriginal.writeAttribute("title", TEXTO_ENVIAR_POR_EMAIL, null);
				responseWriterOriginal.write(TEXTO_ENVIAR_POR_EMAIL);
				responseWriterOriginal.endElement("a");
			}
		}
		// Same pattern as the e-mail link, with seiImprimir as the action and tp2 as the list item
		// class.
		if(!TEXTO_FALSE.equals(botaoImprimir)){
			if(!TEXTO_TRUE.equals(botoesReduzidos)){
				responseWriterOriginal.startElement("li", this);
				responseWriterOriginal.writeAttribute("class", "tp2", null);

				responseWriterOriginal.startElement("a", this);
				responseWriterOriginal.writeAttribute("href", TEXTO_JS_VOID, null);
				if ((null != onclick) && (!"".equals(onclick))){
					responseWriterOriginal.writeAttribute("onclick",onclick + TEXTO_JS_ABRE + name + TEXTO_N_PARAMETROS + TEXTO_SEI_IMPRIMIR + TEXTO_JS_FECHA, null);
				}else{
					responseWriterOriginal.writeAttribute("onclick",TEXTO_SEI_IMPRIMIR + TEXTO_JS_ABRE + name + TEXTO_JS_FECHA, null);
				}
				responseWriterOriginal.writeAttribute("class", TEXTO_TABINDEX, null);
				responseWriterOriginal.writeAttribute("title", TEXTO_IMPRIMIR, null);
				responseWriterOriginal.write(TEXTO_IMPRIMIR);
				responseWriterOriginal.endElement("a");
				responseWriterOriginal.endElement("li");
			}else{
				responseWriterOriginal.startElement("a", this);
				responseWriterOriginal.writeAttribute("class", "ico-imprimir ico_1line_Tip tabindex", null);
				responseWriterOriginal.writeAttribute("href", TEXTO_JS_VOID, null);
				if ((null != onclick) && (!"".equals(onclick))){
					responseWriterOriginal.writeAttribute("onclick",onclick + TEXTO_JS_ABRE + name + TEXTO_N_PARAMETROS + TEXTO_SEI_IMPRIMIR + TEXTO_JS_FECHA, null);
				}else{
					responseWriterOriginal.writeAttribute("onclick",TEXTO_SEI_IMPRIMIR + TEXTO_JS_ABRE + name + TEXTO_JS_FECHA, null);
				}
				responseWriterOriginal.writeAttribute("title", TEXTO_IMPRIMIR, null);
				responseWriterOriginal.write(TEXTO_IMPRIMIR);
				responseWriterOriginal.endElement("a");
			}
		}
		// Same pattern again for saving, with seiSalvarComo as the action and tp3 as the list item
		// class.
		if(!TEXTO_FALSE.equals(botaoSalvar)){
			if(!TEXTO_TRUE.equals(botoesReduzidos)){
				responseWriterOriginal.startElement("li", this);
				responseWriterOriginal.writeAttribute("class", "tp3", null);

				responseWriterOriginal.startElement("a", this);
				responseWriterOriginal.writeAttribute("href", TEXTO_JS_VOID, null);
				if ((null != onclick) && (!"".equals(onclick))){
					responseWriterOriginal.writeAttribute("onclick",onclick + TEXTO_JS_ABRE + name + TEXTO_N_PARAMETROS + TEXTO_SEI_SALVAR_COMO + TEXTO_JS_FECHA, null);
				}else{
					responseWriterOriginal.writeAttribute("onclick",TEXTO_SEI_SALVAR_COMO + TEXTO_JS_ABRE + name + TEXTO_JS_FECHA, null);
				}
				responseWriterOriginal.writeAttribute("class", TEXTO_TABINDEX, null);
				responseWriterOriginal.writeAttribute("title", TEXTO_SALVAR_COMO_ARQUIVO, null);
				responseWriterOriginal.write(TEXTO_SALVAR_COMO_ARQUIVO);
				responseWriterOriginal.endElement("a");
				responseWriterOriginal.endElement("li");
			}else{
				responseWriterOriginal.startElement("a", this);
				responseWriterOriginal.writeAttribute("class", "ico-salvar ico_1line_Tip tabindex", null);
				responseWriterOriginal.writeAttribute("href", TEXTO_JS_VOID, null);
				if ((null != onclick) && (!"".equals(onclick))){
					responseWriterOriginal.writeAttribute("onclick",onclick + TEXTO_JS_ABRE + name + TEXTO_N_PARAMETROS + TEXTO_SEI_SALVAR_COMO + TEXTO_JS_FECHA, null);
				}else{
					responseWriterOriginal.writeAttribute("onclick",TEXTO_SEI_SALVAR_COMO + TEXTO_JS_ABRE + name + TEXTO_JS_FECHA, null);
				}
				responseWriterOriginal.writeAttribute("title", TEXTO_SALVAR_COMO_ARQUIVO, null);
				responseWriterOriginal.write(TEXTO_SALVAR_COMO_ARQUIVO);
				responseWriterOriginal.endElement("a");
			}
		}
		// Closed under the same condition that opened it, so the ul is balanced in full mode and
		// absent in compact mode.
		if(!TEXTO_TRUE.equals(botoesReduzidos)){
			responseWriterOriginal.endElement("ul");
		}

		// The script is written in both modes, even when all three buttons are hidden; in that
		// case its body is empty.
		responseWriterOriginal.startElement("script", this);
		responseWriterOriginal.writeAttribute("type", "text/javascript", null);

                String javascript = "";
                // Each shown button makes the header element with the matching id visible, if the
                // page has one; the getElementById test skips ids that are missing. Later
                // fragments start with a newline, which is harmless when earlier buttons are
                // hidden.
                if(!TEXTO_FALSE.equals(botaoEnviar))
                    javascript = javascript.concat("if(document.getElementById('sei_headerBtEnviar'))" +
                			"document.getElementById('sei_headerBtEnviar').style.display='block';");
                if(!TEXTO_FALSE.equals(botaoImprimir))
                    javascript=javascript.concat("\nif(document.getElementById('sei_headerBtImprimir'))" +
                			"document.getElementById('sei_headerBtImprimir').style.display='block';");
                if(!TEXTO_FALSE.equals(botaoSalvar))
                    javascript=javascript.concat("\nif(document.getElementById('sei_headerBtSalvar'))" +
                			"document.getElementById('sei_headerBtSalvar').style.display='block';");

                responseWriterOriginal.write(javascript);
		responseWriterOriginal.endElement("script");

		// Flushes the shared response writer after this component's output.
		responseWriterOriginal.flush();
	}


	/** Retorna o type do family.
	 * {@inheritDoc}
	 ***/
	public String getFamily() {
		return CAMPO_FORMULARIO_FAMILY;
	}

	/**
	 * Propósito: Retorna null, pois não utiliza qualquer Renderer para gerar o HTML
	 *
	 */
	public String getRendererType(){
		// A null renderer type means the component encodes itself, which is why all markup is
		// written in encodeEnd.
		return null;
	}

}
