/*
 * Renders a flat, ordered list of menu items from the itensMenuDinamico attribute as nested HTML.
 * Level-1 items become a toggle anchor followed by a hidden container div, level-2 items become
 * column divs with a heading and an open list, and level-3 and level-4 items become list entries.
 * encodeBegin reads the item levels as a tree outline. It pushes a StackElement for each element
 * it leaves open, and closes them through finalizarElementos and processarTerminoElemento once a
 * later item's level shows that the branch has ended. Children must therefore follow their parent,
 * and each level-1 item starts a fresh section.
 */
package br.com.elnoza.web.custodia.view.components.app.UIMenuDinamico;

import br.com.elnoza.web.custodia.service.business.parametrizacao.menudinamico.bean.ItemMenu;

import java.io.IOException;
import java.io.Writer;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import javax.faces.component.UIOutput;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.RenderKit;

import org.apache.commons.lang.StringUtils;

public class MapaServicosPersonalizacao extends UIOutput {

	public static final String MAPA_SERVICOS_PERSONALIZACAO_FAMILY = "MapaServicosPersonalizacao";

	public static final String CODIGO_QUEBRA_COLUNA = "QQQ";

	/**
	 * Value passed to finalizarElementos meaning close every open element, not just one level.
	 */
	private static final int TODOS_NIVEIS = -1;
	private static final short NIVEL_1 = 1;
	private static final short NIVEL_2 = 2;
	private static final short NIVEL_3 = 3;
	private static final short NIVEL_4 = 4;
	private static final short NIVEL_5 = 5;
	private static final short NIVEL_LINK = 999;

	/**
	 * Builds a response writer from the current render kit, using the content type and encoding
	 * read from the request map under facelets.ContentType and facelets.Encoding.
	 */
	private ResponseWriter createResponseWriter(FacesContext context, Writer writer) {
		ExternalContext extContext = context.getExternalContext();

		Map requestMap = extContext.getRequestMap();

		String contentType = (String) requestMap.get("facelets.ContentType");
		String encoding = (String) requestMap.get("facelets.Encoding");

		RenderKit renderKit = context.getRenderKit();

		return renderKit.createResponseWriter(writer, contentType, encoding);
	}

	public void encodeBegin(FacesContext context) throws IOException {
		// The list must be present, since a null value fails at the for loop below.
		@SuppressWarnings("unchecked")
		List<ItemMenu> itensMenuDinamico = (List<ItemMenu>) getAttributes().get("itensMenuDinamico");

		// Open elements in the order they were opened; the top is always the most recent, so
		// closing pops the innermost first.
		Stack<StackElement> elementosSeremFechados = new Stack<StackElement>();

		ResponseWriter writerContext = context.getResponseWriter();
		ResponseWriter writer = writerContext;

		// Level of the previous item, 0 before the first, so any positive first level counts as a
		// step down into the tree.
		int nivel = 0;
		for (ItemMenu itemMenu : itensMenuDinamico) {
			if (nivel < itemMenu.getNivel().shortValue()) {
				nivel = itemMenu.getNivel().shortValue();
			} else if (nivel > itemMenu.getNivel().shortValue()) {
				for (int nivelTmp = nivel; nivelTmp >= itemMenu.getNivel().shortValue(); --nivelTmp) {
					finalizarElementos(elementosSeremFechados, nivelTmp);
				}

				nivel = itemMenu.getNivel().shortValue();
			}

			// Only levels 1 to 4 have a case, so an item at another level writes nothing, though
			// it has already updated nivel above.
			int tipoRenderizacao = itemMenu.getNivel().shortValue();

			switch (tipoRenderizacao) {
			case NIVEL_1:
				// A new section closes everything still open, including the previous section's
				// hidden div.
				finalizarElementos(elementosSeremFechados, TODOS_NIVEIS);
				renderizarNivel1(itemMenu, writerContext);
				elementosSeremFechados.push(new StackElement(NIVEL_1, writerContext));
				break;
			case NIVEL_2:
				// When the previous item was a level-2 sibling, nivel did not change, so this call
				// is what closes its ul and div.
				finalizarElementos(elementosSeremFechados, NIVEL_2);
				renderizarNivel2(itemMenu, writer);
				elementosSeremFechados.push(new StackElement(NIVEL_2, writer));
				break;
			case NIVEL_3:
				// The same applies to a level-3 sibling, whose li is still open.
				finalizarElementos(elementosSeremFechados, NIVEL_3);
				renderizarNivel3(itemMenu, writer);
				elementosSeremFechados.push(new StackElement(NIVEL_3, writer));
				break;
			case NIVEL_4:
				finalizarElementos(elementosSeremFechados, NIVEL_4);
				renderizarNivel4(itemMenu, writer);
				elementosSeremFechados.push(new StackElement(NIVEL_4, writer));
				break;
			}
		}

		// Closes whatever the last item left open, innermost first.
		finalizarElementos(elementosSeremFechados, TODOS_NIVEIS);

		// Writes a trailing line break. With an empty list, this is the only output written.
		lineBreak(writerContext);
	}

	/**
	 * Level 1 ends the hidden container div, level 2 ends the ul and column div, and levels 3 and
	 * 4 both end the li that renderizarNivel3 opened.
	 */
	private void processarTerminoElemento(StackElement elemento) throws IOException {
		switch (elemento.nivel) {
		case NIVEL_1:
			finalizarNivel1(elemento.writer);
			break;
		case NIVEL_2:
			finalizarNivel2(elemento.writer);
			break;
		case NIVEL_3:
		case NIVEL_4:
			finalizarNivel3(elemento.writer);
			break;
		}
	}

	/*
	 * Fecha os elementos de um determinado nivel sem choque com outros niveis
	 * Ex.: Fecha elementos 4
	 * Ex.: Fecha elementos 2
	 * Ex.: Fecha todos os elementos -1
	 */
	private void finalizarElementos(Stack<StackElement> elementosSeremFechados, int nivel) throws IOException {
		if (!elementosSeremFechados.isEmpty()) {
			if (nivel != TODOS_NIVEIS) {
				StackElement elemento = null;
				// Pops only while the top entry matches nivel. If the top has another level, the
				// loop stops after one peek and the stack is left untouched.
				do {
					elemento = elementosSeremFechados.peek();
					if (elemento.nivel == nivel) {
						processarTerminoElemento(elemento);
						elementosSeremFechados.pop();
					}
				} while (!elementosSeremFechados.isEmpty() && (elemento.nivel == nivel));

				return;
			}

			while (!elementosSeremFechados.isEmpty()) {
				StackElement elemento = elementosSeremFechados.pop();
				processarTerminoElemento(elemento);
			}
		}
	}

	/**
	 * Writes an anchor with href "#" plus the item code around the description, then opens a div
	 * hidden by inline style whose class also ends with that code, e.g. code 12 gives href #12 and
	 * class ending "after 12". The div stays open for the children until finalizarNivel1.
	 */
	private void renderizarNivel1(ItemMenu itemMenu, ResponseWriter writer) throws IOException {
		writer.startElement("a", this);
		writer.writeAttribute("title", itemMenu.getDescricao(), null);
		writer.writeAttribute("href", "#".concat(String.valueOf(itemMenu.getCodigo())), null);
		writer.writeAttribute("class", "btn_collapse btnSaldo tabindex btn_personalizacao", null);
		writer.startElement("div", this);
		writer.startElement("span", this);
		writer.writeAttribute("class", "fs12", null);

		writer.write(itemMenu.getDescricao());

		writer.endElement("span");
		writer.endElement("div");
		writer.endElement("a");
		writer.startElement("div", this);
		writer.writeAttribute("class", "borda_mapa_personalizacao conteudo after ".concat(String.valueOf(itemMenu.getCodigo())), null);
		writer.writeAttribute("style", "display: none;", null);
	}

	private void finalizarNivel1(ResponseWriter writer) throws IOException {
		writer.endElement("div");
		lineBreak(writer);
	}

	private void finalizarNivel2(ResponseWriter writer) throws IOException {
		writer.endElement("ul");
		writer.endElement("div");
	}

	private void finalizarNivel3(ResponseWriter writer) throws IOException {
		writer.endElement("li");
	}

	private void renderizarNivel2(ItemMenu itemMenu, ResponseWriter writer) throws IOException {
		writer.startElement("div", this);
		// Column 0 goes to coluna1 and any other value to coluna2; a null column throws when
		// unboxed.
		if (itemMenu.getColuna().intValue() == 0) {
			writer.writeAttribute("class", "colMenu coluna1", null);
		} else {
			writer.writeAttribute("class", "colMenu coluna2", null);
		}

		writer.startElement("h3", this);
		writer.writeAttribute("class", "submenu", null);

		montaLink(writer, itemMenu);

		writer.endElement("h3");

		// The ul is left open for the following level-3 and level-4 items and is closed by
		// finalizarNivel2.
		writer.startElement("ul", this);
	}

	private void renderizarNivel3(ItemMenu itemMenu, ResponseWriter writer) throws IOException {
		writer.startElement("li", this);

		// A null or empty URL removes the background image through an inline style.
		if (StringUtils.isEmpty(itemMenu.getUrl())) {
			writer.writeAttribute("style", "background-image: none;", null);
		}

		writer.writeAttribute("class", itemMenu.getCodigo(), null);

		writer.startElement("span", this);

		montaLink(writer, itemMenu);

		// The li stays open so that deeper items nest inside it until finalizarNivel3 closes it.
		writer.endElement("span");
	}

	/**
	 * The level-4 li is written directly inside the still-open level-3 li.
	 */
	private void renderizarNivel4(ItemMenu itemMenu, ResponseWriter writer) throws IOException {
		renderizarNivel3(itemMenu, writer);
	}

	private void renderizarLink(ItemMenu itemMenu, ResponseWriter writer) throws IOException {
		writer.startElement("li", this);

		if (itemMenu.getNivel().shortValue() < NIVEL_5) {
			// Below level 5, odd levels drop by 2 before scaling by 5, so level 3 gives pl5 and
			// level 4 gives pl20; from level 5 up, 2 is added, so level 5 gives pl35.
			int paddinglLeft = (itemMenu.getNivel().shortValue() - (itemMenu.getNivel().shortValue() % 2 == 1 ? 2 : 0)) * 5;
			writer.writeAttribute("class", "pl" + paddinglLeft, null);
		} else {
			int paddinglLeft = (itemMenu.getNivel().shortValue() + 2) * 5;
			writer.writeAttribute("class", "pl" + paddinglLeft, null);
		}

		writer.startElement("a", this);

		// An empty but non-null URL still produces an href here.
		if (itemMenu.getUrl() != null) {
			writer.writeAttribute("href", itemMenu.getUrl(), null);
		}

		writer.writeAttribute("title", itemMenu.getDescricao(), null);

		writer.write(itemMenu.getDescricao());
		writer.endElement("a");

		writer.endElement("li");
	}

	/**
	 * Pairs an open element's level with the writer it was opened on, so its closing tags go to
	 * the same writer.
	 */
	class StackElement {
		private int nivel;
		private ResponseWriter writer;

		public StackElement(int nivel, ResponseWriter writer) {
			this.nivel = nivel;
			this.writer = writer;
		}
	}

	private void lineBreak(ResponseWriter writer) throws IOException {
		writer.write("\r\n");
	}

	private void montaLink(ResponseWriter writer, ItemMenu itemMenu) throws IOException {
		// With a URL, the anchor does not navigate by href; the URL travels in a class after
		// tabindex, e.g. URL abc gives class "tabindex url_abc". Without a URL, only the plain
		// description is written.
		if (!StringUtils.isEmpty(itemMenu.getUrl())) {
			writer.startElement("a", this);
			writer.writeAttribute("href", "javascript:;", null);
			writer.writeAttribute("title", itemMenu.getDescricao(), null);
			writer.writeAttribute("class", "tabindex url_" + itemMenu.getUrl(), null);
			writer.write(itemMenu.getDescricao());
			writer.endElement("a");
		} else {
			writer.write(itemMenu.getDescricao());
		}
	}
}
