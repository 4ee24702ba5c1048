/*
 * Renders a calculator widget for a JSF page as HTML markup plus a script that builds a
 * client-side UICalculator object. addResources registers the script, style and image files the
 * markup needs. encodeBeginBradesco first checks the view tree so that at most one calculator is
 * drawn. It then writes the script, opens three wrapper divs, and hands the shared writer, the
 * base CSS class, the resource bundle and the value holder to the private helpers. Each helper
 * closes every element it opens, so the three wrappers can be closed at the end of
 * encodeBeginBradesco and encodeEndBradesco has nothing left to write.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UICalculator;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.Browser;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.faces.component.UIComponent;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.w3c.dom.Element;

/**
 * Raw List, Iterator and HashMap are used in findCalculator, encodeBeginBradesco and
 * getVisualPreviewBradesco, so the raw-type warnings are suppressed for the whole class.
 */
@SuppressWarnings("rawtypes")
public class UICalculatorRenderer extends UIComponentBaseBradescoRenderer {

	public UICalculatorRenderer() {
		// Passes the base renderer the component name and the fully qualified class name of
		// UICalculator.
		super("UICalculator", UICalculator.class.getName());
	}

	/**
	 * Sets the resource folder and then registers file names relative to it. The component's own
	 * files are added through addResource, and shared scripts are added through addCommonResource.
	 */
	public void addResources() throws Exception {

		super.setResourcePath("/br/com/elnoza/web/aq/view/components/app/ib/UICalculator/resources");

		/******************************************************************************************************
		 * Recursos Padroes
		 *****************************************************************************************************/

		super.addResource("defaultScriptUICalculator.js");
		// The script and stylesheet come first, followed by the images that the stylesheet's
		// classes and the bar buttons rely on.
		super.addResource("defaultStylesUICalculator.css");

		/*********************************************************************************************************
		 * Recursos de Imagens
		 ********************************************************************************************************/

		super.addResource("pix_4br.gif");
		super.addResource("bgr_barra_calc.jpg");
		super.addResource("btn_minizar.gif");
		super.addResource("ico_fechar_calculadora.gif");
		super.addResource("btn_maximizar.gif");
		super.addResource("pix_cinzaesc.gif");
		super.addResource("bgr_btn_grande.gif");
		super.addResource("bgr_btn_grande_on.gif");
		super.addResource("blt_seta_barra.gif");
		super.addResource("bgr_btn_grande_on_exp.gif");
		super.addResource("blt_seta_verm_lnk.gif");
		super.addResource("bgr_btn_num.gif");
		super.addResource("bgr_btn_num_on.gif");
		super.addResource("bgr_btn_igual.gif");
		super.addResource("bgr_btn_igual_on.gif");
		super.addResource("bgr_btn_num_zero.gif");
		super.addResource("bgr_btn_num_zero_on.gif");

		/*********************************************************************************************************
		 * Recursos Comuns
		 ********************************************************************************************************/

		super.addCommonResource("brquery.js");

		/*********************************************************************************************************
		 * Recurso Especifico para alguns navegadores
		 ********************************************************************************************************/

		super.addCommonResource("jquery.js");
		
		// jquery.js is registered a second time through the browser-specific call, limited to the
		// two listed Browser values, in addition to the common registration just above.
		super.addBrowserCommonResource("jquery.js", new Browser[] { Browser.MSIE5, Browser.NETEXPRESS2 });

		super.addCommonResource("jquery.cookie.js");

		// The jQuery UI build is registered after jquery.js and jquery.cookie.js.
		super.addCommonResource("jquery-ui.custom.js");
	}

	/**
	 * Nothing is read back from the request, because the widget has no form fields that post
	 * values to the component.
	 */
	@Override
	public void decodeBradesco(FacesContext context, UIComponent component) {
	}

	@Override
	public Element getVisualPreviewBradesco(HashMap parameters) {
		// No preview element is built, so callers of the preview get null.
		return null;
	}

	/**
	 * Finds the calculator UIComponent child for a parent component
	 * 
	 * @param parent
	 *            - Parent component
	 * @return - Calculator UIComponent
	 */
	private UIComponent findCalculator(UIComponent parent) {

		// Depth-first search. The parent itself is checked before its children, so a calculator
		// nested inside another calculator is never returned. Among siblings, the first match in
		// child order wins, and null means the subtree holds no calculator.
		UIComponent uiCalculator = null;
		List children = parent.getChildren();

		if (parent instanceof UICalculator) {
			return parent;
		}

		if (children != null) {
			// Stops at the first child subtree that yields a calculator, so any later siblings are
			// not visited.
			for (Iterator i = children.iterator(); i.hasNext();) {
				UIComponent component = (UIComponent) i.next();
				uiCalculator = findCalculator(component);
				if (uiCalculator != null) {
					break;
				}
			}
		}

		return uiCalculator;
	}

	/**
	 * The caller must pass a UICalculator. Otherwise the cast below throws ClassCastException. The
	 * whole widget is written here, and output is skipped entirely when the uniqueness check below
	 * fails.
	 */
	@Override
	public void encodeBeginBradesco(final FacesContext context, final UIComponent component) throws IOException {

		UIViewRoot viewRoot = context.getViewRoot();
		UIComponent calc = null;

		//Busca a quantidade de UICalculators
		Iterator list = viewRoot.getFacetsAndChildren();
		// The cast throws if this renderer is attached to any other component type.
		UICalculator calculator = (UICalculator) component;
		UICalculatorDataType dt = calculator.getValores();
		// The base style class is the prefix of every CSS class written by this renderer and its
		// helpers. It is also handed to the script as baseClass.
		final String bClass = getBaseStyleClass();
		// Every label and title comes from this bundle through getString, which throws
		// MissingResourceException for an absent key.
		ResourceBundle bundle = getBundle();

		if (viewRoot == null) {
			return;
		}

		//Verifica se existe mais de um Calculator na tela.
		int found = 0;
		// Counts top-level facets or children that contain a calculator, taking only the first
		// calculator in each branch. Example: if branch A holds calculator X and branch B holds Y,
		// then Y returns on the first hit because it is not X, and X returns on the second hit
		// because found is 2. Neither is drawn. If both sit in branch A, only the first one found
		// depth-first renders.
		while (list.hasNext()) {

			UIComponent comp = (UIComponent) list.next();

			calc = findCalculator(comp);

			if (calc != null) {
				found++;
				if (found == 1) {

					// verifica qual é a CALCULATOR que está sendo renderizada.
					if (calc != component) {
						// Another calculator comes first in tree order, so this one writes
						// nothing.
						return;
					}
				} else {
					// A second branch also holds a calculator, so output is suppressed.
					return;
				}

			}
		}

		ResponseWriter writer = context.getResponseWriter();
		String clientIdCalculator = component.getClientId(context);
		// The button IDs come as one comma-separated string and must not be null, because split is
		// called on it directly.
		String btnIds = calculator.getBtnIds();

		// Montar os IDs dos botoes que serao utilizados para abrir a calculadora.
		String btnSelector = "";
		// Each part is trimmed and prefixed with # to build a jQuery selector list. Example: "
		// btnA , btnB" becomes "#btnA,#btnB". The ternary leaves out the comma after the last
		// part.
		String[] btnIdArray = btnIds.split(",");
		for (int i = 0; i < btnIdArray.length; i++) {
			btnSelector += "#" + btnIdArray[i].trim() + ((i == btnIdArray.length - 1) ? "" : ",");
		}

		// These three keys are the settings handed to the client object: the container id, the
		// opener selector and the CSS prefix.
		HashMap<String, String> parameters = new HashMap<String, String>();
		parameters.put("divID", clientIdCalculator);
		parameters.put("btnIDs", btnSelector);
		parameters.put("baseClass", bClass);

		// Separar os parametros do componente que serao enviados para o javascript
		String parametersQS = buildParametersJS(parameters);

		// (nome da variavel) ( evento de escuta ).(método para inicialização) (parâmetros)
		String jsObject = "var $jB = jQuery.noConflict(); $jBR(document).ready ( function () { var "
				+ clientIdCalculator.replaceAll(":", "_") + " = new UICalculator (" + parametersQS + ");  } );";

		// The script is written before the widget's div, and it runs once the document is ready.
		writer.startElement("script", component);
		writer.writeAttribute("type", "text/javascript", null);
		writer.writeText(jsObject, null);
		writer.endElement("script");
		writer.write("\n");

		// Inicio do componente
		writer.startElement("div", component);
		writer.writeAttribute("id", clientIdCalculator, null);
		writer.writeAttribute("class", bClass + " " + bClass + "-div UICalculator-main-div", null);

		// Two nested wrapper divs sit inside the main one. All three are closed after the helpers
		// return.
		writer.startElement("div", component);
		writer.writeAttribute("class", bClass + " " + bClass + "-bgrCanto", null);

		writer.startElement("div", component);
		writer.writeAttribute("class", bClass + " " + bClass + "-bgrCanto2", null);

		// The title bar is written first, then the display and buttons, inside the same innermost
		// wrapper.
		writeBarForCalc(context, component, bundle, bClass);

		// Conteudo
		writeFunctionsArea(context, component, bundle, bClass, dt);

		//fim do component
		writer.endElement("div");
		writer.endElement("div");
		writer.endElement("div");
	}

	/**
	 * Escreve a &aacute;rea em que se encontra o t&iacute;tulo da calculadora e os bot&otilde;es de minimizar e fechar.
	 * 
	 * @param context
	 *            O contexto atual
	 * @param component
	 *            O componente
	 * @param bundle
	 *            O bundle para internacionaliza&ccedil;&atilde;o
	 * @param bClass
	 *            A classe base da calculadora
	 * @throws IOException
	 *             Lan&ccedil;ada quando ocorre alguma falha durante o processo de renderiza&ccedil;&atilde;o
	 */
	private void writeBarForCalc(final FacesContext context, final UIComponent component, final ResourceBundle bundle,
			final String bClass) throws IOException {
		// Writes one div with the close link, the minimize/maximize link and the title, each text
		// taken from the bundle.
		ResponseWriter writer = context.getResponseWriter();
		// Caixa da calculadora
		// Titulo
		writer.startElement("div", component);
		writer.writeAttribute("class", bClass + " " + bClass + "-barForCalc", null);

		// Both links use href "javascript:;" so a click does not navigate, and their text is the
		// same as their title.
		writer.startElement("p", component);
		writer.writeAttribute("class", bClass + " " + bClass + "-btnClose", null);
		writer.startElement("a", component);
		writer.writeAttribute("href", "javascript:;", null);
		writer.writeAttribute("title", bundle.getString("UICalculator_close"), null);
		// append writes the bundle text straight to the output without attribute escaping.
		writer.append(bundle.getString("UICalculator_close"));
		writer.endElement("a");
		writer.endElement("p");

		writer.startElement("a", component);
		writer.writeAttribute("title", bundle.getString("UICalculator_minmax"), null);
		writer.writeAttribute("class", bClass + " " + bClass + "-min", null);
		writer.writeAttribute("href", "javascript:;", null);
		writer.append(bundle.getString("UICalculator_minmax"));
		writer.endElement("a");

		// The title paragraph is written after the two links inside the same bar div.
		writer.startElement("p", component);
		writer.writeAttribute("class", bClass + " " + bClass + "-ttl", null);
		writer.append(bundle.getString("UICalculator_title"));
		writer.endElement("p");
		writer.endElement("div");
	}

	/**
	 * Escreve toda a &aacute;rea em que se encontram todas as fun&ccedil;&otilde;es da calculadora, bot&otilde;es e &aacute;rea de visualiza&ccedil;&atilde;o.
	 * 
	 * @param context
	 *            O contexto atual
	 * @param component
	 *            O componente
	 * @param bundle
	 *            O bundle para internacionaliza&ccedil;&atilde;o
	 * @param bClass
	 *            A classe base da calculadora
	 * @param dt
	 *            O objeto que cont&eacute;m os valores
	 * @throws IOException
	 *             Lan&ccedil;ada quando ocorre alguma falha durante o processo de renderiza&ccedil;&atilde;o
	 */
	private void writeFunctionsArea(final FacesContext context, final UIComponent component,
			final ResourceBundle bundle, final String bClass, final UICalculatorDataType dt) throws IOException {

		// Writes the content div. It holds the two-line display, the balance shortcuts, the
		// collapsible lists and the four rows of keys, each group split by clearing divs.
		ResponseWriter writer = context.getResponseWriter();

		writer.startElement("div", component);
		writer.writeAttribute("class", bClass + " " + bClass + "-cont", null);

		//VISOR - MONITOR DA CALCULADORA
		writer.startElement("div", component);
		writer.writeAttribute("class", bClass + " " + bClass + "-visor", null);

		writer.startElement("p", component);
		writer.writeAttribute("class", bClass + " " + bClass + "-linha1", null);
		writer.startElement("label", component);
		// This label's id is fixed rather than derived from the client ID, so it is the same for
		// every render.
		writer.writeAttribute("id", "label_visor_linha1", null);
		writer.endElement("label");
		writer.endElement("p");

		writer.startElement("p", component);
		writer.writeAttribute("class", bClass + " " + bClass + "-linha2", null);
		// The second display line starts as "0,00", with a decimal comma.
		writer.append("0,00");
		writer.endElement("p");

		writer.endElement("div"); // fecha visor

		// Two clearing divs are written one after the other between the display and the special
		// buttons.
		writeSeparator(context, component, bClass);
		writeSeparator(context, component, bClass);

		writer.startElement("div", component);
		writer.writeAttribute("class", bClass + " " + bClass + "-btnEspeciais", null);

		// SALDO DA CONTA POUPANCA - INICIO

		writer.startElement("p", component);
		// The savings link is floated with the -fr class, and the checking-account link below uses
		// -fl.
		writer.writeAttribute("class", bClass + " " + bClass + "-simples " + bClass + "-fr", null);

		writer.startElement("a", component);
		writer.writeAttribute("href", "javascript:;", null);
		writer.writeAttribute("class", bClass + " " + bClass + "-tooltip " + bClass + "-btn-poup", null);
		writer.writeAttribute("title", bundle.getString("UICalculator_poupAlt"), null);
		writer.append(bundle.getString("UICalculator_poup"));
		writer.endElement("a");

		// The hidden input's fixed id "val-poup" holds the savings balance from the value holder.
		// The value is written as an attribute, not shown as text.
		writer.startElement("input", component);
		writer.writeAttribute("id", "val-poup", null);
		writer.writeAttribute("type", "hidden", null);
		writer.writeAttribute("value", dt.getSaldoContaPoupanca(), null);
		writer.endElement("input");

		writer.endElement("p");

		// SALDO DA CONTA POUPANCA - FIM

		// SALDO DA CONTA CORRENTE -  INICIO
		writer.startElement("p", component);
		writer.writeAttribute("class", bClass + " " + bClass + "-simples " + bClass + "-fl", null);

		writer.startElement("a", component);
		writer.writeAttribute("href", "javascript:;", null);
		writer.writeAttribute("class", bClass + " " + bClass + "-tooltip " + bClass + "-btn-cc", null);
		writer.writeAttribute("title", bundle.getString("UICalculator_ccAlt"), null);
		writer.append(bundle.getString("UICalculator_cc"));
		writer.endElement("a");

		writer.startElement("input", component);
		// The checking-account balance is held in the hidden input "val-cc", which follows the
		// same pattern as the savings one.
		writer.writeAttribute("id", "val-cc", null);
		writer.writeAttribute("type", "hidden", null);
		writer.writeAttribute("value", dt.getSaldoContaCorrente(), null);
		writer.endElement("input");

		writer.endElement("p");
		// SALDO DA CONTA CORRENTE  - FIM

		writeSeparator(context, component, bClass);

		// The collapsible lists are nested inside the special-buttons div, which is closed right
		// after this call.
		writeCollapsibleButtons(context, component, bundle, bClass, dt);

		writer.endElement("div"); // existe apenas um tipo de div, entao reaproveita-se o endElement()

		//	   BOTOES
		writer.startElement("div", component);
		writer.writeAttribute("class", bClass + " " + bClass + "-btnCalculadora", null);

		writeMainButtonsL1(writer, component, bClass);
		writeSeparator(context, component, bClass);

		writeMainButtonsL2(writer, component, bClass);
		writeSeparator(context, component, bClass);

		writeMainButtonsL3(writer, component, bClass);
		writeSeparator(context, component, bClass);

		writeMainButtonsL4(writer, component, bClass);
		writer.endElement("div"); // existe apenas um tipo de div, entao reaproveita-se o endElement()

		writeSeparator(context, component, bClass);

		// Closes the content div opened at the start of this method.
		writer.endElement("div"); // existe apenas um tipo de div, entao reaproveita-se o endElement()
	}

	/**
	 * Escreve a &aacute;rea dos bot&otilde;es colaps&aacute;veis que exibe as listas de Investimentos e Cr&eacute;dito.
	 * 
	 * @param context
	 *            O contexto atual da renderiza&ccedil;&atilde;o da calculadora
	 * @param component
	 *            O componente
	 * @param bundle
	 *            O bundle para internacionaliza&ccedil;&atilde;o
	 * @param bClass
	 *            A classe base da calculadora
	 * @param dt
	 *            O objeto que cont&eacute;m os valores
	 * @throws IOException
	 *             Lan&ccedil;ada quando ocorre alguma falha durante o processo de renderiza&ccedil;&atilde;o
	 */
	private void writeCollapsibleButtons(final FacesContext context, final UIComponent component,
			final ResourceBundle bundle, final String bClass, final UICalculatorDataType dt) throws IOException {
		// The list variable holds the investments first and is later reused for the credits.
		ResponseWriter writer = context.getResponseWriter();
		List<ItemSaldo> list = dt.getInvestimentos();
		// BOTOES EXPANSIVEIS
		writer.startElement("div", component);
		writer.writeAttribute("class", bClass + " " + bClass + "-btnExpansiveis", null);

		// CREDITOS
		writer.startElement("p", component);
		writer.writeAttribute("class", bClass + " " + bClass + "-expansivel " + bClass + "-fr", null);
		writer.startElement("a", component);
		// The two toggle links point at the fragment ids "optCreditos" and "optInvestimentos",
		// which are given to the two list divs written below.
		writer.writeAttribute("href", "#optCreditos", null);
		writer.writeAttribute("title", bundle.getString("UICalculator_cred"), null);
		writer.startElement("span", component);
		writer.append(bundle.getString("UICalculator_cred"));
		writer.endElement("span");
		writer.endElement("a");
		writer.endElement("p");

		// INVESTIMENTOS
		writer.startElement("p", component);
		writer.writeAttribute("class", bClass + " " + bClass + "-expansivel " + bClass + "-fl", null);
		writer.startElement("a", component);
		writer.writeAttribute("href", "#optInvestimentos", null);
		writer.writeAttribute("title", bundle.getString("UICalculator_invest"), null);
		writer.startElement("span", component);
		// Only the investments label gets the extra -pl10 class.
		writer.writeAttribute("class", bClass + " " + bClass + "-pl10", null);
		writer.append(bundle.getString("UICalculator_invest"));
		writer.endElement("span");
		writer.endElement("a");
		writer.endElement("p");

		writeSeparator(context, component, bClass);

		// OPCOES EXPANSIVEIS

		// CAIXA PARA LISTAR OS ITENS EXPANSIVEIS
		writer.startElement("div", component);
		writer.writeAttribute("class", bClass + " " + bClass + "-boxContExp", null);

		// INVESTIMENTOS
		writer.startElement("div", component);
		writer.writeAttribute("id", "optInvestimentos", null);
		writer.startElement("ul", component);
		// A null list still writes an empty ul, so the div keeps the same structure.
		if (list != null) {

			// The index only grows for items that are actually written, so skipped entries leave
			// no gaps. Example: [A, item with null name, B] gives btn-invest0/val-invest0 for A
			// and btn-invest1/val-invest1 for B.
			int i = 0;
			for (ItemSaldo itemSaldo : list) {

				// Items missing either a name or a balance are left out.
				if (itemSaldo.getNomeItem() == null || itemSaldo.getSaldo() == null) {
					continue;
				}

				writer.startElement("li", component);
				writer.startElement("a", component);
				// The numbered class suffix pairs each link with the hidden input that has the
				// same index.
				writer.writeAttribute("class",
						bClass + " " + bClass + "-btn-invest " + bClass + "-btn-invest" + i, null);
				writer.writeAttribute("href", "javascript:;", null);
				writer.writeAttribute("title", itemSaldo.getNomeItem(), null);
				writer.append(itemSaldo.getNomeItem());
				writer.endElement("a");

				writer.startElement("input", component);
				// The hidden input id "val-invest" plus the index carries that item's balance.
				writer.writeAttribute("id", "val-invest" + i, null);
				writer.writeAttribute("type", "hidden", null);
				writer.writeAttribute("value", itemSaldo.getSaldo(), null);
				writer.endElement("input");
				writer.endElement("li");
				i++;

			}
		}

		writer.endElement("ul");
		writer.endElement("div");

		// CREDITOS
		writer.startElement("div", component);
		writer.writeAttribute("id", "optCreditos", null);
		writer.startElement("ul", component);

		// Credits use the same loop with the prefixes btn-cred and val-cred, and the index
		// restarts at 0.
		list = dt.getCreditos();
		if (list != null) {

			int i = 0;
			for (ItemSaldo itemSaldo : list) {
				// Credit items without a name or balance are skipped here too, and their index is
				// not consumed.
				if (itemSaldo.getNomeItem() == null || itemSaldo.getSaldo() == null) {
					continue;
				}
				writer.startElement("li", component);
				writer.startElement("a", component);
				writer.writeAttribute("class", bClass + " " + bClass + "-btn-cred " + bClass + "-btn-cred" + i, null);
				writer.writeAttribute("href", "javascript:;", null);
				writer.writeAttribute("title", itemSaldo.getNomeItem(), null);
				writer.append(itemSaldo.getNomeItem());
				writer.endElement("a");

				writer.startElement("input", component);
				writer.writeAttribute("id", "val-cred" + i, null);
				writer.writeAttribute("type", "hidden", null);
				writer.writeAttribute("value", itemSaldo.getSaldo(), null);
				writer.endElement("input");
				writer.endElement("li");
				i++;
			}
		}
		writer.endElement("ul");
		writer.endElement("div");

		// Closes the box div that holds both lists, then the collapsible-buttons div opened at the
		// top.
		writer.endElement("div");
		writer.endElement("div");
	}

	/**
	 * Escreve o primeiro n&iacute;vel de bot&otilde;es da calculadora.
	 * 
	 * @param writer
	 *            O responseWriter
	 * @param component
	 *            o componente
	 * @param bClass
	 *            A classe base da calculadora
	 * @throws IOException
	 *             Lan&ccedil;ada quando ocorre alguma falha durante o processo de renderiza&ccedil;&atilde;o
	 */
	private void writeMainButtonsL1(final ResponseWriter writer, final UIComponent component, final String bClass)
			throws IOException {
		
		// First row: C, sign change, percent, divide and multiply, each a link inside its own
		// paragraph.
		writer.startElement("p", component);
		writer.startElement("a", component);
		writer.writeAttribute("class", bClass + " " + bClass + "-calc-func-C", null);
		writer.writeAttribute("href", "javascript:;", null);
		writer.writeAttribute("title", "C", null);
		writer.append("C");
		writer.endElement("a");

		writer.endElement("p");
		writer.startElement("p", component);

		writer.startElement("a", component);
		writer.writeAttribute("class", bClass + " " + bClass + "-calc-func-ML", null);
		writer.writeAttribute("href", "javascript:;", null);
		writer.writeAttribute("title", "+/ &ndash;", null);
		// append writes the entity unescaped, so the browser shows a dash in the link text.
		writer.append("+/ &ndash;");
		writer.endElement("a");
		

		writer.endElement("p");

		writer.startElement("p", component);

		writer.startElement("a", component);
		writer.writeAttribute("class", bClass + " " + bClass + "-calc-func-perc", null);
		writer.writeAttribute("href", "javascript:;", null);
		writer.writeAttribute("title", "%", null);
		writer.append("%");
		writer.endElement("a");
		

		writer.endElement("p");

		writer.startElement("p", component);
		writer.startElement("a", component);
		writer.writeAttribute("class", bClass + " " + bClass + "-calc-func-div", null);
		writer.writeAttribute("href", "javascript:;", null);
		// The Unicode escape is the division sign, used as both title and text.
		writer.writeAttribute("title", "\u00F7", null);
		writer.append("\u00F7");
		writer.endElement("a");
		

		writer.endElement("p");

		writer.startElement("p", component);

		// The -last class goes on the fifth paragraph of the row, the one holding the multiply
		// key.
		writer.writeAttribute("class", bClass + " " + bClass + "-last", null);

		writer.startElement("a", component);
		writer.writeAttribute("class", bClass + " " + bClass + "-calc-func-multi", null);
		writer.writeAttribute("href", "javascript:;", null);
		writer.writeAttribute("title", "X", null);
		writer.append("X");
		writer.endElement("a");

		writer.endElement("p");
	}

	/**
	 * Escreve o segundo n&iacute;vel de bot&otilde;es da calculadora.
	 * 
	 * @param writer
	 *            O responseWriter
	 * @param component
	 *            o componente
	 * @param bClass
	 *            A classe base da calculadora
	 * @throws IOException
	 *             Lan&ccedil;ada quando ocorre alguma falha durante o processo de renderiza&ccedil;&atilde;o
	 */
	private void writeMainButtonsL2(final ResponseWriter writer, final UIComponent component, final String bClass)
			throws IOException {
		// Second row: MC, 7, 8, 9 and minus. The closing paragraph is marked -last.
		writer.startElement("p", component);

		writer.startElement("a", component);
		writer.writeAttribute("class", bClass + " " + bClass + "-calc-func-MC", null);
		writer.writeAttribute("href", "javascript:;", null);
		writer.writeAttribute("title", "MC", null);
		writer.append("MC");
		writer.endElement("a");
		

		writer.endElement("p");

		writer.startElement("p", component);

		writer.startElement("a", component);
		writer.writeAttribute("class", bClass + " " + bClass + "-calc-num-7", null);
		writer.writeAttribute("href", "javascript:;", null);
		writer.writeAttribute("title", "7", null);
		writer.append("7");
		writer.endElement("a");
		
		writer.endElement("p");

		writer.startElement("p", component);
		

		writer.startElement("a", component);
		writer.writeAttribute("class", bClass + " " + bClass + "-calc-num-8", null);
		writer.writeAttribute("href", "javascript:;", null);
		writer.writeAttribute("title", "8", null);
		writer.append("8");
		writer.endElement("a");
		
		writer.endElement("p");

		writer.startElement("p", component);

		writer.startElement("a", component);
		writer.writeAttribute("class", bClass + " " + bClass + "-calc-num-9", null);
		writer.writeAttribute("href", "javascript:;", null);
		writer.writeAttribute("title", "9", null);
		writer.append("9");
		writer.endElement("a");
		
		writer.endElement("p");

		writer.startElement("p", component);
		writer.writeAttribute("class", bClass + " " + bClass + "-last", null);

		writer.startElement("a", component);
		writer.writeAttribute("class", bClass + " " + bClass + "-calc-func-minus", null);
		writer.writeAttribute("href", "javascript:;", null);
		writer.writeAttribute("title", "&ndash;", null);
		// The minus label is written as an entity through append, like the sign-change key.
		writer.append("&ndash;");
		writer.endElement("a");
		

		writer.endElement("p");
	}

	/**
	 * Escreve o terceiro n&iacute;vel de bot&otilde;es da calculadora.
	 * 
	 * @param writer
	 *            O responseWriter
	 * @param component
	 *            o componente
	 * @param bClass
	 *            A classe base da calculadora
	 * @throws IOException
	 *             Lan&ccedil;ada quando ocorre alguma falha durante o processo de renderiza&ccedil;&atilde;o
	 */
	private void writeMainButtonsL3(final ResponseWriter writer, final UIComponent component, final String bClass)
			throws IOException {
		
		// Third row: M+, 4, 5, 6 and plus. The plus paragraph carries -last.
		writer.startElement("p", component);

		writer.startElement("a", component);
		writer.writeAttribute("class", bClass + " " + bClass + "-calc-func-MP", null);
		writer.writeAttribute("href", "javascript:;", null);
		writer.writeAttribute("title", "M +", null);
		writer.append("M +");
		writer.endElement("a");
		
		writer.endElement("p");

		writer.startElement("p", component);

		writer.startElement("a", component);
		writer.writeAttribute("class", bClass + " " + bClass + "-calc-num-4", null);
		writer.writeAttribute("href", "javascript:;", null);
		writer.writeAttribute("title", "4", null);
		writer.append("4");
		writer.endElement("a");
		

		writer.endElement("p");

		writer.startElement("p", component);
		

		writer.startElement("a", component);
		writer.writeAttribute("class", bClass + " " + bClass + "-calc-num-5", null);
		writer.writeAttribute("href", "javascript:;", null);
		writer.writeAttribute("title", "5", null);
		writer.append("5");
		writer.endElement("a");
		

		writer.endElement("p");

		writer.startElement("p", component);

		writer.startElement("a", component);
		writer.writeAttribute("class", bClass + " " + bClass + "-calc-num-6", null);
		writer.writeAttribute("href", "javascript:;", null);
		writer.writeAttribute("title", "6", null);
		writer.append("6");
		writer.endElement("a");
		

		writer.endElement("p");

		writer.startElement("p", component);
		writer.writeAttribute("class", bClass + " " + bClass + "-last", null);

		writer.startElement("a", component);
		writer.writeAttribute("class", bClass + " " + bClass + "-calc-func-plus", null);
		writer.writeAttribute("href", "javascript:;", null);
		writer.writeAttribute("title", "+", null);
		writer.append("+");
		writer.endElement("a");
		

		writer.endElement("p");
	}

	/**
	 * Escreve o quarto  n&iacute;vel de bot&otilde;es da calculadora.
	 * 
	 * @param writer
	 *            O responseWriter
	 * @param component
	 *            o componente
	 * @param bClass
	 *            A classe base da calculadora
	 * @throws IOException
	 *             Lan&ccedil;ada quando ocorre alguma falha durante o processo de renderiza&ccedil;&atilde;o
	 */
	private void writeMainButtonsL4(final ResponseWriter writer, final UIComponent component, final String bClass)
			throws IOException {
		
		// Fourth row: the equals key comes first and carries both -igual and -last. It is followed
		// by M-, 1, 2, 3, MR, zero and comma, for eight paragraphs in all.
		writer.startElement("p", component);
		writer.writeAttribute("class", bClass + " " + bClass + "-igual " + bClass + "-last", null);
		writer.startElement("a", component);
		writer.writeAttribute("class", bClass + " " + bClass + "-calc-func-equal", null);
		writer.writeAttribute("href", "javascript:;", null);
		writer.writeAttribute("title", "=", null);
		writer.append("=");
		writer.endElement("a");
		
		writer.endElement("p");

		writer.startElement("p", component);

		writer.startElement("a", component);
		writer.writeAttribute("class", bClass + " " + bClass + "-calc-func-MM", null);
		writer.writeAttribute("href", "javascript:;", null);
		writer.writeAttribute("title", "M -", null);
		writer.append("M -");
		writer.endElement("a");
		

		writer.endElement("p");

		writer.startElement("p", component);

		writer.startElement("a", component);
		writer.writeAttribute("class", bClass + " " + bClass + "-calc-num-1", null);
		writer.writeAttribute("href", "javascript:;", null);
		writer.writeAttribute("title", "1", null);
		writer.append("1");
		writer.endElement("a");
		

		writer.endElement("p");

		writer.startElement("p", component);

		writer.startElement("a", component);
		writer.writeAttribute("class", bClass + " " + bClass + "-calc-num-2", null);
		writer.writeAttribute("href", "javascript:;", null);
		writer.writeAttribute("title", "2", null);
		writer.append("2");
		writer.endElement("a");
		

		writer.endElement("p");

		writer.startElement("p", component);

		writer.startElement("a", component);
		writer.writeAttribute("class", bClass + " " + bClass + "-calc-num-3", null);
		writer.writeAttribute("href", "javascript:;", null);
		writer.writeAttribute("title", "3", null);
		writer.append("3");
		writer.endElement("a");
		

		writer.endElement("p");

		writer.startElement("p", component);

		writer.startElement("a", component);
		writer.writeAttribute("class", bClass + " " + bClass + "-calc-func-MR", null);
		writer.writeAttribute("href", "javascript:;", null);
		writer.writeAttribute("title", "MR", null);
		writer.append("MR");
		writer.endElement("a");
		

		writer.endElement("p");

		writer.startElement("p", component);
		// The zero key's paragraph gets the -zero class instead of a plain one.
		writer.writeAttribute("class", bClass + " " + bClass + "-zero", null);
		writer.startElement("a", component);
		writer.writeAttribute("class", bClass + " " + bClass + "-calc-num-0", null);
		writer.writeAttribute("href", "javascript:;", null);
		writer.writeAttribute("title", "0", null);
		writer.append("0");
		writer.endElement("a");
		
		writer.endElement("p");

		writer.startElement("p", component);

		writer.startElement("a", component);
		writer.writeAttribute("class", bClass + " " + bClass + "-calc-func-comma", null);
		writer.writeAttribute("href", "javascript:;", null);
		writer.writeAttribute("title", ",", null);
		writer.append(",");
		writer.endElement("a");
		

		writer.endElement("p");
	}

	/**
	 * Escreve o separador da calculadora.
	 * 
	 * @param context
	 *            O contexto atual
	 * @param component
	 *            O componente
	 * @param bClass
	 *            A classe base da calculadora
	 * @throws IOException
	 *             Lan&ccedil;ada quando ocorre alguma falha durante o processo de renderiza&ccedil;&atilde;o
	 */
	private void writeSeparator(final FacesContext context, final UIComponent component, final String bClass)
			throws IOException {
		// Writes an empty div with the -clr class. The callers place it between groups and rows.
		ResponseWriter writer = context.getResponseWriter();
		writer.startElement("div", component);
		writer.writeAttribute("class", bClass + " " + bClass + "-clr", null);
		writer.endElement("div");
	}

	/**
	 * Nothing is written here, because encodeBeginBradesco already closed every element it opened.
	 */
	@Override
	public void encodeEndBradesco(FacesContext context, UIComponent component) throws IOException {
	}

}
