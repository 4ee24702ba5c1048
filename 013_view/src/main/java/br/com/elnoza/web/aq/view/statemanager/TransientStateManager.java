package br.com.elnoza.web.aq.view.statemanager;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.application.StateManager;
import javax.faces.component.ActionSource;
import javax.faces.component.EditableValueHolder;
import javax.faces.component.NamingContainer;
import javax.faces.component.UIComponent;
import javax.faces.component.UISelectItem;
import javax.faces.component.UISelectItems;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.servlet.ServletRequest;

import org.apache.myfaces.custom.savestate.UISaveState;

/**
 * Classe que estende a classe {@link StateManager} para que componentes transient nao sejam salvos
 */
public class TransientStateManager extends StateManager {

	/**
	 * StateManager that wraps another one. It prunes removable subtrees from the view, and skips
	 * saving entirely when the whole view is removable and the request is not Ajax.
	 */
	private StateManager parent = null;
	
	private ILogManager logger = null;
	
	private static final String TEXTO_REMOVIDO = "Removido ";
	
	private static final Class[] NON_TRANSIENT_COMPONENTS = new Class[] {
					EditableValueHolder.class, ActionSource.class,
					UISelectItem.class, UISelectItems.class,
					UISaveState.class, NamingContainer.class
	};

	/**
	 * Construtor padrao para StateManager
	 *
	 * @param SMParent StateManager pai
	 */
	public TransientStateManager(StateManager SMParent) {
		super();

		parent = SMParent;

		logDebug("Carregada " + this.getClass().getName(), 0);
	}

	/**
	 * Efetua a logica de validacao dos itens e depois chama o metodo saveSerializedView do StateManager pai
	 *
	 * @param context Instancia do FacesContext para a requisicao.
	 */
	@Override
	public SerializedView saveSerializedView(FacesContext context) {
		Object state = null;

		boolean isAjax = isAjaxRequest();

		logDebug("Chamado método saveSerializedView", 0);
		
		// When the request is not Ajax and the whole tree is removable, null is returned, so no
		// state is saved. isRemovable also strips removable children from the live tree as a side
		// effect, even when the parent is not removable.
		if ((!isAjax) && (isRemovable(context.getViewRoot(), 0))) {
			state = null;
		}
		else {
			// Ajax requests always delegate to the parent, and so does any view that still has
			// stateful parts.
			state = parent.saveSerializedView(context);
		}

		// The cast is of the parent's SerializedView, or of null.
		return (SerializedView) state;
	}

	/**
	 * Verifica se a requisicao e Ajax
	 *
	 * @return true caso seja ajax. false caso contrario.
	 */
	protected boolean isAjaxRequest() {

		try {

			ServletRequest request = (ServletRequest) FacesContext
					.getCurrentInstance().getExternalContext().getRequest();

			// A request counts as Ajax only when the AJAXREQUEST parameter is present. If there is
			// no current context or request, it is treated as non-Ajax.
			if (request.getParameter("AJAXREQUEST") != null) {
				return true;
			} else {
				return false;
			}

		} catch (Exception e) {

			return false;
		}
	}

	/**
	 * Metodo recursivo para verificar se todos os componentes das arvores
	 * facets e children sao removiveis, ou seja, se nao tem nenhum estado a
	 * salvar.
	 *
	 * @param component componente a ser verificado
	 * @param nivel numero de niveis
	 * @return true se removivel, false caso contrario
	 */
	private boolean isRemovable(UIComponent component, int nivel) {

		int auxnivel = nivel;

		// Variaveis de trabalho
		Map facets = null;
		Map.Entry entry = null;
		String key = null;
		List components = null;

		try {

			// The nivel value is used only to indent the debug output.
			auxnivel++;
			logDebug(component.getClass().getName() + '('
					+ component.getId() + ')', auxnivel);

			// Transient components hold no state and are always removable.
			if (component != null && component.isTransient())
				return true;

			// verifica as facets

			facets = component.getFacets();

			if (facets != null && !facets.isEmpty()) {
				auxnivel++;
				UIComponent c = null;
				Iterator entries = facets.entrySet().iterator();
				while (entries.hasNext()) {
					entry = (Map.Entry) entries.next();
					key = (String) entry.getKey();
					logDebug("facet:" + key, auxnivel);
					c = (UIComponent) entry.getValue();

					if (isRemovable(c, auxnivel)) {
						// Removing through the entry-set iterator avoids
						// ConcurrentModificationException while the facet map is being walked.
						entries.remove();
						// Remove OK
						logDebug(TEXTO_REMOVIDO + c.getId(), auxnivel + 1);
					}
				}
				auxnivel--;
			}

			// verifica os children do componente

			components = component.getChildren();

			if (components != null) {
				UIComponent c = null;
				int i = components.size();
				// percorre de tras pra frente para remover por indice
				while (i > 0) {
					i--;

					c = (UIComponent) components.get(i);

					if (isRemovable(c, auxnivel)) {
						components.remove(i);
						logDebug(TEXTO_REMOVIDO + c.getId(), auxnivel + 1);
					}
				}
			}

			// The type check comes after child pruning, so a stateful component keeps itself but
			// still loses its removable descendants.
			if (isInDoNotRemoveList(component)) {
				return false;
			}

			// A non-listed component is removable only when, after pruning, it has no children and
			// no facets left.
			if (components.isEmpty() && facets.isEmpty())
				return true;

			return false;

		} catch (Exception e) {
			// Any exception makes the component count as not removable, which keeps its state.
			logDebug("exception: " + e.toString(), auxnivel + 1);
			return false;
		}
	}

	/**
	 * Metodo que informa se o componente pertence a classe a nao ser removida
	 *
	 * @param component Componente a ser verificado
	 * @return true se o componente nao pode ser removido (ou seja, e uma instancia de alguma classe de NON_TRANSIENT_COMPONENTS), false caso contrario
	 */
	private static boolean isInDoNotRemoveList(UIComponent component) {
		// Checks each listed class with isInstance, so subclasses and implementors of the listed
		// interfaces also match.
		int i = NON_TRANSIENT_COMPONENTS.length;

		while (i > 0) {
			if (NON_TRANSIENT_COMPONENTS[--i].isInstance(component))
				return true;
		}

		// retornando false caso padrao
		return false;
	}

	/**
	 * Metodo que gera mensagens de debug
	 *
	 * @param msg mensagem a ser logada
	 * @param deslocamento Identacao da mensagem
	 */
	private void logDebug(String msg, int deslocamento) {

		if (getLogger() == null)
			return;

		if (getLogger().isDebugEnabled()) {

			int aux = deslocamento;
			StringBuffer sb = new StringBuffer();

			while (aux-- > 0)
				sb.append(' ');

			sb.append(msg);

			getLogger().debug(this, sb.toString());
		}
	}

	/**
	 * @param context FacesContext
	 */
	@Override
	public boolean isSavingStateInClient(FacesContext context) {
		return parent.isSavingStateInClient(context);
	}

	/**
	 * @param context FacesContext
	 * @param viewId Id da View
	 * @param renderKitId Id do renderKit
	 */
	@Override
	public UIViewRoot restoreView(FacesContext context, String viewId, String renderKitId) {
		return parent.restoreView(context, viewId, renderKitId);
	}

	/**
	 * @param context FacesContext
	 * @param state Estado serializado
	 */
	@Override
	public void writeState(FacesContext context, SerializedView state) throws IOException {
		parent.writeState(context, state);
	}

	/**
	 * Metodo abstrato.
	 *
	 * @param context FacesContext
	 * @return sempre null
	 */
	@Override
	protected Object getComponentStateToSave(FacesContext context) {
		// This and the following overrides return null or do nothing. The real work goes through
		// the delegating methods above.
		return null;
	}

	/**
	 * Metodo abstrato.
	 * 
	 * @param context FacesContext
	 * @return sempre null
	 */
	protected Object getTreeStructureToSave(FacesContext context) {
		return null;
	}
	
	/**
	 * Metodo abstrato.
	 */
	protected void restoreComponentState(FacesContext context, UIViewRoot viewRoot, String renderKitId) {
		// Metodo ignorado
	}

	/**
	 * Metodo abstrato.
	 * 
	 * 
	 * @param context FacesContext
	 * @param viewId ID da View
	 * @param renderKitId ID do renderKit
	 */
	@Override
	protected UIViewRoot restoreTreeStructure(FacesContext context, String viewId, String renderKitId) {
		return null;
	}
	
	/**
	 * Devolve o logger para a classe
	 *
	 * @return Logger ILogManager
	 */
	private ILogManager getLogger() {

		String beanName = "logManager";
		// The logger bean is looked up lazily on first use, then cached in the field.
		if (logger == null) {
			logger = (ILogManager) BradescoSpringUtils.getBeanById(beanName);
		}
		return logger;
	}
}
