/*
 * Renders a service map from a flat, level-ordered list of menu items read from the
 * itensMenuDinamico attribute. Level-1 headings go straight to the response, while deeper items
 * are buffered into a left or right column chosen per item. Containers opened for levels 2 to 4
 * are pushed on a stack with the writer they were opened on, and they are closed as the level
 * drops. Items with a URL become self-contained link entries. The left column and then the right
 * are copied out, and the level-1 content div is closed.
 */
package br.com.elnoza.web.custodia.view.components.app.UIMenuDinamico;

import br.com.elnoza.web.custodia.service.business.parametrizacao.menudinamico.bean.ItemMenu;

import java.io.IOException;
import java.io.StringWriter;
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

public class MapaServicos extends UIOutput {

    public static final String MAPA_SERVICOS_FAMILY = "MapaServicos";

    /**
     * Sentinel for finalizarElementos meaning empty the whole stack instead of closing one level.
     */
    private static final int TODOS_NIVEIS = -1;
    private static final short NIVEL_1 = 1;
    private static final short NIVEL_2 = 2;
    private static final short NIVEL_3 = 3;
    private static final short NIVEL_4 = 4;
    private static final short NIVEL_5 = 5;

    /**
     * Render type for any item with a non-empty URL; it lies outside 1 to 5, so the switch keeps
     * links apart from container levels.
     */
    private static final short NIVEL_LINK = 999;

    /**
     * Builds a writer over the given Writer through the current render kit, with content type and
     * encoding taken from the Facelets request entries, so column markup can be buffered and
     * emitted later in a chosen order.
     */
    private ResponseWriter createResponseWriter(FacesContext context, Writer writer) {
        ExternalContext extContext = context.getExternalContext();

        Map<String, Object> requestMap = extContext.getRequestMap();

        String contentType = (String) requestMap.get("facelets.ContentType");

        String encoding = (String) requestMap.get("facelets.Encoding");

        RenderKit renderKit = context.getRenderKit();

        return renderKit.createResponseWriter(writer, contentType, encoding);
    }

    public void encodeBegin(FacesContext context) throws IOException {

        // The items must arrive in document order with their levels; the loop iterates the list
        // directly, so it cannot be null.
        @SuppressWarnings("unchecked")
        List<ItemMenu> itensMenuDinamico = (List<ItemMenu>) getAttributes().get("itensMenuDinamico");

        // Each entry keeps its level and the column writer it was opened on, so closing tags land
        // in that column even after later items switch columns.
        Stack<StackElement> elementosSeremFechados = new Stack<StackElement>();

        ResponseWriter writerContext = context.getResponseWriter();

        StringWriter writerTempDireita = new StringWriter();
        ResponseWriter writerColunaDireita = createResponseWriter(context, writerTempDireita);
        writerColunaDireita.startElement("div", this);
        writerColunaDireita.writeAttribute("class", "fr", null); // direita

        StringWriter writerTempEsquerda = new StringWriter();
        ResponseWriter writerColunaEsquerda = createResponseWriter(context, writerTempEsquerda);
        writerColunaEsquerda.startElement("div", this);
        writerColunaEsquerda.writeAttribute("class", "fl", null); // esquerda

        ResponseWriter writer = writerColunaEsquerda;

        // Level of the previous item; starting at 0 means the first item never closes anything.
        int nivel = 0;

        for (ItemMenu itemMenu : itensMenuDinamico) {

            if (nivel < itemMenu.getNivel().shortValue()) {
                nivel = itemMenu.getNivel().shortValue();
            }
            else if (nivel > itemMenu.getNivel().shortValue()) {

                //
                // finaliza algum elemento com o mesmo nivel
                //
                int nivelTmp = nivel;
                // Every level from the previous one down to the new one, inclusive, is closed. For
                // example, dropping from 4 to 2 closes the level-4 li, then the level-3 ul, then
                // the level-2 ul and div, so the new level-2 item starts a fresh container.
                while (nivelTmp >= itemMenu.getNivel().shortValue()) {

                    finalizarElementos(elementosSeremFechados, nivelTmp);

                    nivelTmp--;
                }

                nivel = itemMenu.getNivel().shortValue();
            }

            if (itemMenu.getColuna() == 0) {
                writer = writerColunaEsquerda;
            }
            else {
                writer = writerColunaDireita;
            }

            // Definir tipo de renderizacao pelo nivel, caso não exista link
            // correspondente(caso exista, NIVEL_LINK)
            int tipoRenderizacao = itemMenu.getNivel().shortValue();
            if (!StringUtils.isEmpty(itemMenu.getUrl())) {
                tipoRenderizacao = NIVEL_LINK;
            }

            switch (tipoRenderizacao) {

                // Level 1 bypasses the column buffers, so its heading and the open content div
                // come before both columns in the output.
                case NIVEL_1:
                    renderizarNivel1(itemMenu, writerContext);
                    break;

                case NIVEL_2:
                    renderizarNivel2(itemMenu, writer);
                    // Only pushed when renderizarNivel2 opened something, which keeps the stack
                    // matched to the markup.
                    if (itemMenu.getAcesso()) {
                        elementosSeremFechados.push(new StackElement(NIVEL_2, writer));
                    }

                    break;

                case NIVEL_3:
                    renderizarNivel3(itemMenu, writer);
                    elementosSeremFechados.push(new StackElement(NIVEL_3, writer));

                    break;

                case NIVEL_4:
                    renderizarNivel4(itemMenu, writer);
                    elementosSeremFechados.push(new StackElement(NIVEL_4, writer));

                    break;

                case NIVEL_LINK:
                    renderizarLink(itemMenu, writer);
                    break;

                // Levels without a case, such as 5 with no URL, write and push nothing, though
                // they still updated nivel above.
                default:
                    break;
            }

        }

        // finalizar tudo
        finalizarElementos(elementosSeremFechados, TODOS_NIVEIS);

        // The stack is empty at this point, so each column's own wrapping div can be closed.
        writerColunaDireita.endElement("div");
        writerColunaEsquerda.endElement("div");

        // The left buffer is emitted before the right one, after any level-1 heading.
        writerContext.write(writerTempEsquerda.toString());
        writerContext.write(writerTempDireita.toString());

        finalizarNivel1(writerContext);

    }

    private void processarTerminoElemento(StackElement elemento) throws IOException {
        // Maps a stacked level to its closing tags; encodeBegin only ever pushes levels 2, 3 and
        // 4.
        switch (elemento.nivel) {
            case NIVEL_1:
                finalizarNivel1(elemento.writer);
                break;

            case NIVEL_2:
                finalizarNivel2(elemento.writer);
                break;

            case NIVEL_3:
                finalizarNivel3(elemento.writer);
                break;

            // Level 4 is closed with a single </li>.
            case NIVEL_4:
                elemento.writer.endElement("li");
                break;

            default:
                break;
        }
    }

    private void finalizarElementos(Stack<StackElement> elementosSeremFechados, int nivel) throws IOException {

        if (!elementosSeremFechados.isEmpty()) {
            if (nivel != TODOS_NIVEIS) {
                StackElement elemento = null;
                do {
                    elemento = elementosSeremFechados.peek();
                    // A non-matching top is left in place, and the loop ends because the while
                    // condition tests the same peeked entry.
                    if (elemento.nivel == nivel) {
                        processarTerminoElemento(elemento);
                        elementosSeremFechados.pop();
                    }
                } while (!elementosSeremFechados.isEmpty() && elemento.nivel == nivel);
            }
            else {
                while (!elementosSeremFechados.isEmpty()) {
                    StackElement elemento = elementosSeremFechados.pop();
                    processarTerminoElemento(elemento);
                }
            }
        }

    }

    /**
     * Writes a row of two nested col-6 divs holding the h2 title and closes all three, then opens
     * the content div, which stays open until finalizarNivel1.
     */
    private void renderizarNivel1(ItemMenu itemMenu, ResponseWriter writer) throws IOException {
        // div
        writer.startElement("div", this);
        writer.writeAttribute("class", "row mb30 mt5", null);

        writer.startElement("div", this);
        writer.writeAttribute("class", "col-6", null);

        writer.startElement("div", this);
        writer.writeAttribute("class", "col-6", null);

        writer.startElement("h2", this);
        writer.writeAttribute("class", "title", null);
        writer.write(itemMenu.getDescricao());
        writer.endElement("h2");

        writer.endElement("div");

        writer.endElement("div");

        writer.endElement("div");

        writer.startElement("div", this);
        writer.writeAttribute("class", "content access-menu", null);

    }

    private void finalizarNivel1(ResponseWriter writer) throws IOException {
        writer.endElement("div");
    }

    private void finalizarNivel2(ResponseWriter writer) throws IOException {
        writer.endElement("ul");
        writer.endElement("div");
    }

    private void finalizarNivel3(ResponseWriter writer) throws IOException {
        writer.endElement("ul");
    }

    /**
     * Without access nothing is written, and encodeBegin pushes no level-2 entry.
     */
    private void renderizarNivel2(ItemMenu itemMenu, ResponseWriter writer) throws IOException {

        if (itemMenu.getAcesso()) {

            writer.startElement("div", this);
            writer.writeAttribute("class", "colMenu", null);

            writer.startElement("h3", this);
            writer.writeAttribute("class", "submenu", null);
            writer.write(itemMenu.getDescricao());
            writer.endElement("h3");

            writer.startElement("ul", this);

        }
    }

    /**
     * Opens a colSub ul with a span caption; finalizarNivel3 closes the ul later, so deeper items
     * nest inside it.
     */
    private void renderizarNivel3(ItemMenu itemMenu, ResponseWriter writer) throws IOException {

        writer.startElement("ul", this);
        writer.writeAttribute("class", "colSub", null);

        // span
        writer.startElement("span", this);
        writer.write(itemMenu.getDescricao());
        writer.endElement("span");
    }

    /**
     * The li is left open so deeper items nest in it; the NIVEL_4 case of processarTerminoElemento
     * closes it.
     */
    private void renderizarNivel4(ItemMenu itemMenu, ResponseWriter writer) throws IOException {

        // li
        writer.startElement("li", this);
        writer.writeAttribute("class", "renderizaCircle pl20", null);

        writer.startElement("span", this);
        writer.write(itemMenu.getDescricao());
        writer.endElement("span");
    }

    /**
     * Writes a complete li with an anchor whose title and text are the description; without access
     * nothing is written, and nothing is pushed in either case.
     */
    private void renderizarLink(ItemMenu itemMenu, ResponseWriter writer) throws IOException {

        int paddinglLeft = 0;

        if (itemMenu.getAcesso()) {
            writer.startElement("li", this);

            // Level 3 gives pl10 and level 4 always pl0. From level 5 up the class is (level + 2)
            // * 5, so level 5 gives pl35 and level 6 gives pl40.
            if (itemMenu.getNivel().shortValue() < NIVEL_5) {

                if (itemMenu.getNivel().shortValue() == NIVEL_2) {
                    writer.writeAttribute("class", "colLink", null);
                }
                else if (itemMenu.getNivel().shortValue() == NIVEL_3) {
                    paddinglLeft = 10;
                }
                else {

                    // Odd levels lose 2 before the value is scaled by 5; for level 4 the result is
                    // overridden by pl0 below.
                    paddinglLeft = (itemMenu.getNivel().shortValue() - (itemMenu.getNivel().shortValue() % 2 == 1 ? 2 : 0)) * 5;
                }

                writer.writeAttribute("class", "pl" + (itemMenu.getNivel().shortValue() == NIVEL_4 ? 0 : paddinglLeft), null);
            }
            else {
                paddinglLeft = (itemMenu.getNivel().shortValue() + 2) * 5;
                writer.writeAttribute("class", "pl" + paddinglLeft, null);
            }

            // a
            writer.startElement("a", this);

            if (itemMenu.getUrl() != null) {
                writer.writeAttribute("href", itemMenu.getUrl(), null);
            }

            writer.writeAttribute("title", itemMenu.getDescricao(), null);
            writer.write(itemMenu.getDescricao());

            writer.endElement("a");

            writer.endElement("li");
        }
    }

    /**
     * Inner non-static class whose private fields are read directly by the enclosing class.
     */
    class StackElement {
        private int nivel;
        private ResponseWriter writer;

        public StackElement(int nivel, ResponseWriter writer) {
            this.nivel = nivel;
            this.writer = writer;
        }
    }
}
