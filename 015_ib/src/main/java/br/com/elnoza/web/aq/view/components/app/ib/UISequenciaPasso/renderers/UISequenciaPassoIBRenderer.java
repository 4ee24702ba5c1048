/*
 * Renders the step-sequence component as an HTML ordered list, one item per group, when the
 * configured groups have no steps. encodeBeginBradesco reads the component's servico and passo,
 * builds a Sequencia from an external resource bundle and calls createPasso for each group.
 * createPasso writes the item markup and, for groups before the current one, may add and
 * immediately render a command link whose action comes from the bundle. A runtime failure during
 * this is logged, the rest of the output is skipped and what was written is flushed. The other
 * renderer hooks do nothing.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UISequenciaPasso.renderers;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.view.components.app.ib.UISequenciaPasso.Grupo;
import br.com.elnoza.web.aq.view.components.app.ib.UISequenciaPasso.Sequencia;
import br.com.elnoza.web.aq.view.components.app.ib.UISequenciaPasso.UISequenciaPasso;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.component.UIComponentBase;
import javax.faces.component.UIForm;
import javax.faces.component.html.HtmlCommandLink;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.apache.myfaces.renderkit.RendererUtils;
import org.apache.myfaces.taglib.UIComponentTagUtils;
import org.w3c.dom.Element;

/**
 * Classe animadora do UISequenciaPassoIBRenderer
 */
public class UISequenciaPassoIBRenderer extends UIComponentBaseBradescoRenderer {

    /**
     * Nome do componente
     */
    public final static String COMPONENT_NAME = "UISequenciaPasso";

    /**
     * Nome do renderer
     */
    public final static String RTYPE = "UISequenciaPassoIBRenderer";

    /**
     * Path base dos recursos.
     */
    public final static String RESOURCE_PATH = "/br/com/elnoza/web/aq/view/"
      + "components/app/ib/UISequenciaPasso/resources";

    /**
     * Path do arquivo CSS default
     */
    public final static String RESOURCE_1 = "defaultStylesUISequenciaPasso.css";

    /**
     * Path do arquivo de imagem default
     */
    public final static String RESOURCE_2 = "bgr_steps.jpg";

    /**
     * Mensagem de erro para o atributo tabindex
     */
    public static final String TABINDEX_ERROR = "tabindexError";

    /**
     * Construtor da classe
     */
    public UISequenciaPassoIBRenderer() {
       // Registers this renderer under the component type and the component's class name.
       super(UISequenciaPasso.COMPONENT_TYPE, UISequenciaPasso.class.getName());
    }

    /**
     * (non-Javadoc)
     * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.
     * UIComponentBaseBradescoRenderer#addResources()
     */
    public void addResources() throws Exception {
       // The base path is set first; the stylesheet and background image are then added by file
       // name alone.
       setResourcePath(RESOURCE_PATH);
       addResource(RESOURCE_1);
       addResource(RESOURCE_2);
    }

    /**
     * Encode principal do componente.
     * @param context
     * @param componnetNativo
     * @throws IOException
     */
    @Override
    public void encodeBeginBradesco(final FacesContext context,
                                    final UIComponent componnetNativo) throws IOException {
       final String clientid = componnetNativo.getClientId(context);
       final ILogManager logger = BradescoCommonServiceFactory.getLogManager();
       final ResponseWriter writer = context.getResponseWriter();
       final ResourceBundle defaultBundle = getBundle();
       // The name of the bundle holding the group, step and action keys is itself read from the
       // default bundle, under "UISequenciaPasso_externalBundle". This lookup runs before the try
       // block, so a missing key here is not caught by it.
       final ResourceBundle configBundle = getBundle(defaultBundle
             .getString("UISequenciaPasso_externalBundle"));
       final FacesMessage errorMsg = getMessageFromBundleDefault("UISequenciaPasso_attValueError",
             new Object[] { "servico" });
       final FacesMessage resourceNotFound = getMessageFromBundleDefault("UISequenciaPasso_resourceNotFound",
             new Object[] { "action" });
       String passo = "";
       String servico = "";
       Sequencia sequencia;
       final UISequenciaPasso component = (UISequenciaPasso) componnetNativo;
       try {
          // Empty strings become null. parseInt then rejects null, non-numeric or dotted values
          // such as "2.1" with NumberFormatException, which is caught below, so only a whole group
          // number reaches Sequencia from here.
          passo = ((component.getPasso() == null || component.getPasso().equals("")) ? null : component
                .getPasso());
          Integer.parseInt(passo);
          servico = ((component.getServico() == null || component.getServico().equals("")) ? null
                : component.getServico());
          // A missing servico adds the attribute error message for this client id. The thrown
          // NullPointerException then jumps to the catch, so no list is written.
          if (servico == null || servico.equals("")) {
             context.addMessage(clientid, errorMsg);
             throw new NullPointerException();
          }
          sequencia = new Sequencia(servico, passo, configBundle);
          errorMsg.setSeverity(FacesMessage.SEVERITY_ERROR);
          resourceNotFound.setSeverity(FacesMessage.SEVERITY_ERROR);

          String clazzBase = this.getBaseStyleClass();
          final String stepsClazz = clazzBase + "-steps";

          List<Grupo> grupos = null;
          // Clearing the children first drops command links left from the previous render, since
          // createPasso adds a fresh one each time it links an item.
          componnetNativo.getChildren().clear();
          // The list is written only for a flat sequence; when any group has steps, only the flush
          // below runs.
          if (!sequencia.isAgrupado()) {
             writer.startElement("ol", componnetNativo);
             writer.writeAttribute("id", clientid, null);
             writer.writeAttribute("class", formatClass(stepsClazz), null);
             grupos = sequencia.getGrupos();
             for (int j = 0, grupoSize = grupos.size(); j < grupoSize; j++) {
                final Grupo grupo = grupos.get(j);
                // Builds the action key for each group: servico "conta" and group 3 give
                // "conta.3.action". A missing key is logged, configValue stays null, and
                // createPasso then writes plain text.
                final String passo2 = Integer.toString(grupo.getNumero());
                String servico2 = servico + ".";
                final String familia = servico2.concat(passo2);
                // passoInfo is the requested group number and ultimoPasso is the group count; both
                // are the same for every item.
                final int passoInfo = Integer.parseInt(passo);
                int ultimoPasso = 0;
                ultimoPasso = grupos.size();
                String configValue = null;
                try {
                   configValue = configBundle.getString(familia.concat(".action"));
                } catch (Exception e) {
                   if (logger != null) {
                      logger.debug(UISequenciaPassoIBRenderer.class, e.getMessage());
                   }
                }
                // The last-item flag is true only for the final group in the list.
                this.createPasso(writer, passoInfo, grupo.getNumero(), ultimoPasso, grupo
                      .getTexto(), grupo.isAtual(), j + 1 == grupos.size(), configValue, context,
                      component);
             }
             writer.endElement("ol");
          } else {
             // não imprime os passos.
          }
       } catch (RuntimeException e) {
          if (logger != null) {
             logger.debug(UISequenciaPassoIBRenderer.class, e.getMessage());
          }
       }
       // Flushes whatever was written, including a partial list if an exception interrupted it.
       writer.flush();
    }

    /**
     * Encode especificio de cada passo/grupo.
     * @param writer
     * @param passo
     * @param numero
     * @param ultimoPasso
     * @param texto
     * @param atual
     * @param ultimo
     * @param action
     * @param context
     * @param component
     * @throws IOException
     */
    private void createPasso(final ResponseWriter writer, final int passo, final int numero,
                             final int ultimoPasso, final String texto, final boolean atual,
                             final boolean ultimo, final String action, final FacesContext context,
                             final UIComponent component) throws IOException {
       final String clientid = component.getClientId(context);
       String id = component.getId();

       // Class names are built from the base style class: "-a" for links, "-last" for the final
       // item, "-active" for the current item, and both active names for a final current item.
       String clazzBase = getBaseStyleClass();
       final String aClazz = clazzBase + "-a";
       final String lastClazz = clazzBase + "-last";
       final String activeClazz = clazzBase + "-active";
       final String lastActiveClazz = clazzBase + "-active" + " " + clazzBase
             + "-last-active";

       writer.startElement("li", component);

       // The li gets a class only for the final item, using "-last-active" when it is also
       // current. The div below gets one only for the current item.
       if (ultimo && atual) {
          writer
                .writeAttribute("class", formatClass(clazzBase
                      + "-last-active"), null);
       } else if (ultimo) {
          writer.writeAttribute("class", formatClass(lastClazz), null);
       }

       writer.startElement("div", null);

       if (ultimo && atual) {
          writer.writeAttribute("class", formatClass(lastActiveClazz), null);
       } else if (atual) {
          writer.writeAttribute("class", formatClass(activeClazz), null);
       }

       writer.startElement("strong", null);

       writer.startElement("span", null);
       // The number is written raw. For every item except the current one, a period and a
       // non-breaking space entity follow it, unescaped.
       writer.write(" " + numero);
       if (!atual) {
          writer.write(".&#160;");
       }
       writer.endElement("span");

       // Only groups before the current one can become links. Group 1 links when the current group
       // is above 1; later groups link when the current group is 3 or more and they come before
       // it. With current 3 of 5, groups 1 and 2 link and 3 to 5 are text; with current 2, only
       // group 1 links. Nothing links when it is the final item, when the current group equals the
       // group count, or when its action is blank.
       if (!atual) {
          if ((numero == 1) || (passo == 1)) {
             if (numero == 1 && passo > 1) {
                if (ultimo || passo == ultimoPasso) {
                   writer.writeText(texto, null);
                } else {
                   if (action == null || action.trim().equals("")) {
                      writer.writeText(texto, null);
                   } else {
                      {
                         // When no enclosing form is found, the link is left without a parent.
                         final UIForm form = RendererUtils
                               .findParentForm((UIComponentBase) component);

                         // The link id joins the component id, "-a-" and the group number, so
                         // component "passos" and group 2 give "passos-a-2".
                         final HtmlCommandLink cl = new HtmlCommandLink();
                         cl.setId(id + "-a-" + numero);

                         if (form != null) {
                            cl.setParent(form);
                         }

                         cl.setTitle(texto);
                         cl.setValue(texto);
                         cl.setStyleClass(aClazz + " tabindex");

                         // A tabindex is copied only when it parses as an integer. Otherwise an
                         // informational message is queued for this component and the link has no
                         // tabindex.
                         String tabindex = ((UISequenciaPasso) component).getTabindex();
                         if (tabindex != null && !tabindex.trim().equals("")) {
                            try {
                               Integer.parseInt(tabindex);
                               cl.setTabindex(tabindex);
                            } catch (NumberFormatException e) {
                               final FacesMessage message = getMessageFromBundleDefault(
                                     TABINDEX_ERROR, new Object[] { "UISequenciaPasso" });
                               message.setSeverity(FacesMessage.SEVERITY_INFO);
                               context.addMessage(clientid, message);
                            }
                         }

                         cl.setRendered(true);
                         cl.setTransient(false);
                         // The bundle's action value is bound to the link. The link is then kept
                         // as a child and rendered at once inside the strong element.
                         UIComponentTagUtils.setActionProperty(context, cl, action);
                         component.getChildren().add(cl);
                         RendererUtils.renderChild(context, cl);
                      }
                   }
                }
             } else if (numero == 1 && passo == 1) {
                writer.writeText(texto, null);
             } else {
                writer.writeText(texto, null);
             }
          } else {
             // Same link path for groups after the first: the current group must be 3 or more, and
             // this group must come before it.
             if (passo > 2 && numero < passo) {
                if (ultimo || passo == ultimoPasso) {
                   writer.writeText(texto, null);
                } else {
                   if (action == null || action.trim().equals("")) {
                      writer.writeText(texto, null);
                   } else {
                      {
                         final UIForm form = RendererUtils
                               .findParentForm((UIComponentBase) component);

                         final HtmlCommandLink cl = new HtmlCommandLink();
                         cl.setId(id + "-a-" + numero);

                         if (form != null) {
                            cl.setParent(form);
                         }

                         cl.setTitle(texto);
                         cl.setValue(texto);
                         cl.setStyleClass(aClazz + " tabindex");

                         String tabindex = ((UISequenciaPasso) component).getTabindex();
                         if (tabindex != null && !tabindex.trim().equals("")) {
                            try {
                               Integer.parseInt(tabindex);
                               cl.setTabindex(tabindex);
                            } catch (NumberFormatException e) {
                               final FacesMessage message = getMessageFromBundleDefault(
                                     TABINDEX_ERROR, new Object[] { "UISequenciaPasso" });
                               message.setSeverity(FacesMessage.SEVERITY_INFO);
                               context.addMessage(clientid, message);
                            }
                         }

                         cl.setRendered(true);
                         cl.setTransient(false);
                         UIComponentTagUtils.setActionProperty(context, cl, action);
                         component.getChildren().add(cl);
                         RendererUtils.renderChild(context, cl);
                      }
                   }
                }
             } else {
                writer.writeText(texto, null);
             }
          }
       } else {
          // The current group is always written as plain text.
          writer.writeText(texto, null);
       }

       writer.endElement("strong");
       writer.endElement("div");
       writer.endElement("li");
    }

    /**
     * Habilitado o alimentado automatico pelo jsf.
     */
    public boolean getRendersChildren() {
       // Returning true keeps JSF from rendering the children on its own; the command links are
       // rendered inline by createPasso instead.
       return true;
    }

    /**
     * Nao utilizado
     * @see javax.faces.render.Renderer#encodeChildren(javax.faces.context.FacesContext,
     * javax.faces.component.UIComponent).
     * @param context
     * @param component
     * @throws IOException
     */
    @Override
    public void encodeChildren(final FacesContext context, final UIComponent component)
          throws IOException {
       // Compoente nativo que não utiliza seu próprio encode children.
       // Não necessita implementar este método.
    }

    /**
     * Nao utilizado
     * @see javax.faces.render.Renderer#decode(javax.faces.context.FacesContext,
     * javax.faces.component.UIComponent).
     * @param context
     * @param component
     */
    @Override
    public void decodeBradesco(final FacesContext context, final UIComponent component) {
       // Metodo não implementado. Component não possui atributo input.
       // Não necessita implementar este método.
    }

    /**
     * Nao utilizado
     * @param context
     * @param component
     * @throws IOException
     */
    @Override
    public void encodeEndBradesco(final FacesContext context, final UIComponent component)
          throws IOException {
    }

    /**
     * Nao utilizado
     * @param parameters
     * @return null
     * @see br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.
     *      UIComponentBaseBradescoRenderer#getVisualPreviewBradesco(java.util.HashMap).
     */
    @Override
    public Element getVisualPreviewBradesco(final HashMap parameters) {
       // No visual preview is offered.
       return null;
    }
}
