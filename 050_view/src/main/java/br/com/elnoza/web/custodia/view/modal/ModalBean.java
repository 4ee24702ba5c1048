/*
 * Base for modal selection beans that list items wrapped in `WrapperObject`. It holds the search
 * text, the code/name/CPF-CNPJ filter flags and a list-size limit. From the wrappers' visible and
 * selected flags it derives two status flags: whether the list is empty and whether it has too
 * many entries. Subclasses provide the list and `removerTodosRegistros`;
 * `marcarRegistroSelecionado` uses that method to select a single data-table row. Live search
 * relies on the Knuth-Morris-Pratt `indexOf` over bytes, and the JavaScript call that clears the
 * form's hidden command parameters is looked up once through MyFaces and cached.
 */
package br.com.elnoza.web.custodia.view.modal;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.component.UIForm;
import javax.faces.component.html.HtmlDataTable;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import org.apache.myfaces.renderkit.html.HtmlRendererUtils;

public abstract class ModalBean implements Serializable {
    
    private static final long serialVersionUID = -3290661253054377764L;
    /**
     * ISO-8859-1 writes each character it covers as one byte, so a byte-level match lines up with
     * the characters.
     */
    protected static final Charset CHARSET = Charset.forName("ISO-8859-1");
    /**
     * Fallback limit used when the configured value cannot be read.
     */
    protected static final Long TAMANHO_MAXIMO_LISTA_DEFAULT = 500L;

    private String javascriptClearFormFunction;
    /**
     * Row count above which `listaExcessoRegistros` is set.
     */
    protected Long tamanhoListaModal;
    /**
     * These transient flags and search fields are lost on serialization.
     */
    protected transient Boolean listaVazia;
    protected transient Boolean listaExcessoRegistros;
    protected transient String campoBusca;
    protected transient String idRemocao;

    protected Boolean filtroCodigo;
    protected Boolean filtroNome;
    protected Boolean filtroCPFCNPJ;

    protected String campoChave;
    private Boolean selecaoMultipla;

    public ModalBean() {
        // Only the code filter starts enabled.
        this.filtroCodigo = true;
    }

    /**
     * Walks up the component's parents to the enclosing `HtmlDataTable`; returns null if there is
     * none.
     */
    private HtmlDataTable getParentDatatable(UIComponent compo) {

        HtmlDataTable htmlDataTable = null;

        if (compo != null) {
            if (!(compo instanceof HtmlDataTable)) {
                return getParentDatatable(compo.getParent());
            }
            htmlDataTable = (HtmlDataTable) compo;
        }
        return htmlDataTable;
    }

    /**
     * 
     * @param listaObjects List<WrapperObject<?>>
     */
    protected void clearListInit(List listaObjects) {

        // Makes every wrapper visible and unselected, then sets the flags from the total count.
        // For example, with a limit of 500, 501 wrappers give "too many" = true. A null list
        // counts as empty and not "too many".
        int count = 0;

        if (listaObjects == null) {
            setListaVazia(true);
            setListaExcessoRegistros(false);
        } else {

            for (Object object : listaObjects) {
                WrapperObject wrapper = (WrapperObject) object;
                wrapper.setVisible(true);
                wrapper.setSelected(false);
                count++;
            }

            setListaVazia(count == 0);
            setListaExcessoRegistros(count > tamanhoListaModal);
        }
    }

    /**
     * 
     * @param listaObjects List<WrapperObject<?>>
     */
    protected void checkListStatus(List listaObjects) {

        // Counts only visible wrappers, so after a search that leaves 3 of 10 visible, the list is
        // neither empty nor "too many".
        int count = 0;

        if (listaObjects == null) {
            setListaVazia(true);
            setListaExcessoRegistros(false);
        } else {

            for (Object object : listaObjects) {
                WrapperObject wrapper = (WrapperObject) object;
                if (wrapper.isVisible()) {
                    count++;
                }
            }

            setListaVazia(count == 0);
            setListaExcessoRegistros(count > tamanhoListaModal);
        }
    }

    public void marcarRegistroSelecionado(ActionEvent event) {

       
        // The event source sits inside a table row; the row data read below is the row the table
        // is positioned on while handling this event.
        HtmlDataTable table = getParentDatatable((UIComponent) event.getSource());

        // Clearing every selection first leaves exactly one row selected.
        removerTodosRegistros();

        ((WrapperObject) table.getRowData()).setSelected(true);
    }

    protected abstract void removerTodosRegistros();

    /**
     * The comparator compares with its arguments swapped, so true sorts before false.
     * `Collections.sort` is stable, so rows with equal flags keep their earlier order.
     */
    protected void ordenarListaPorFlagSelecionado(List lista) {

        Collections.sort(lista, new Comparator<WrapperObject<?>>() {

            public int compare(WrapperObject<?> object1, WrapperObject<?> object2) {

                Boolean valor1 = object1.isSelected();
                Boolean valor2 = object2.isSelected();

                return valor2.compareTo(valor1);
            }
        });
    }

    protected void ordenarListaPorVisible(List lista) {

        Collections.sort(lista, new Comparator<WrapperObject<?>>() {

            public int compare(WrapperObject<?> object1, WrapperObject<?> object2) {

                Boolean valor1 = object1.isVisible();
                Boolean valor2 = object2.isVisible();

                return valor2.compareTo(valor1);
            }
        });
    }

    /**
     * Knuth-Morris-Pratt Algorithm for Pattern Matching
     */
    public static int indexOf(byte[] data, byte[] pattern) {
        // Returns the index of the first occurrence of `pattern` in `data`, or -1. Null or empty
        // inputs also give -1. Trace for data "ABAB" and pattern "BA": B matches at i=1, A at i=2,
        // so j=2 and the result is 2-2+1=1.
        if (data == null || pattern == null || data.length == 0 || pattern.length == 0)
            return -1;

        int[] failure = computeFailure(pattern);

        int j = 0;

        for (int i = 0; i < data.length; i++) {
            // On a mismatch, j falls back to the longest prefix of the pattern that is still
            // matched, so no byte of `data` is scanned twice.
            while (j > 0 && pattern[j] != data[i]) {
                j = failure[j - 1];
            }
            if (pattern[j] == data[i]) {
                j++;
            }
            if (j == pattern.length) {
                return i - pattern.length + 1;
            }
        }
        return -1;
    }

    /**
     * Computes the failure function using a boot-strapping process, where the pattern is matched against itself.
     */
    private static int[] computeFailure(byte[] pattern) {
        // `failure[i]` is the length of the longest proper prefix of `pattern[0..i]` that is also
        // its suffix. For "ABAB" this gives [0,0,1,2].
        int[] failure = new int[pattern.length];

        int j = 0;
        for (int i = 1; i < pattern.length; i++) {
            while (j > 0 && pattern[j] != pattern[i]) {
                j = failure[j - 1];
            }
            if (pattern[j] == pattern[i]) {
                j++;
            }
            failure[i] = j;
        }

        return failure;
    }
    
    /**
     * Limpa Backing do formulário ao abri modal
     * @return
     */
    public String getJavascriptCleanForm() {
        
        // Computed once, then served from the serialized field.
        processScript();
        
        return javascriptClearFormFunction;
    }
    
    private void processScript() {
        
    	if (javascriptClearFormFunction == null) {
    		FacesContext context = FacesContext.getCurrentInstance();
    		// Uses the first `UIForm` found depth-first from the view root. MyFaces builds the
    		// function name from that form's client id, and appending "();" turns the name into a
    		// call expression.
    		UIForm uiForm = (UIForm) findComponentFamilyRecursively(context.getViewRoot(), UIForm.COMPONENT_FAMILY);
    		javascriptClearFormFunction = HtmlRendererUtils.getClearHiddenCommandFormParamsFunctionName(uiForm.getClientId(context)).concat("();");
    	}
        
    }
    
    /**
	 * Localiza UiForm
	 * @param comp
	 * @param family
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private UIComponent findComponentFamilyRecursively(UIComponent comp, String family) {
		// Depth-first, pre-order search that returns the first component of the given family, or
		// null if none is found.
		UIComponent retorno = null;
		if (family.equals(comp.getFamily())) {
			retorno = comp;
		} else if (comp.getChildCount() > 0) {
			Iterator it = comp.getChildren().iterator();
			while (it.hasNext()) {
				UIComponent res = findComponentFamilyRecursively(
						(UIComponent) it.next(), family);
				if (res != null) {
					retorno = res;
					break; // stop iterating
				}
			}
		}
		return retorno;
	}

    public String getCampoBusca() {
        return campoBusca;
    }

    public void setCampoBusca(String pCampoBusca) {
        this.campoBusca = pCampoBusca;
    }

    public Boolean getListaVazia() {
        return listaVazia;
    }

    public void setTamanhoListaModal(Long pTamanhoListaModal) {
        tamanhoListaModal = pTamanhoListaModal;
    }

    public Long getTamanhoListaModal() {
        return tamanhoListaModal;
    }

    public void setListaVazia(Boolean pListaVazia) {
        this.listaVazia = pListaVazia;
    }

    /**
     * @return the idRemocao
     */
    public String getIdRemocao() {
        return this.idRemocao;
    }

    public void setIdRemocao(String pIdRemocao) {
        this.idRemocao = pIdRemocao;
    }

    /**
     * @return the campoChave
     */
    public String getCampoChave() {
        return this.campoChave;
    }

    /**
     * @param campoChave the campoChave to set
     */
    public void setCampoChave(String campoChave) {
        this.campoChave = campoChave;
    }

    /**
     * @return the javascriptClearFormFunction
     */
    public String getJavascriptClearFormFunction() {
        return javascriptClearFormFunction;
    }

    /**
     * @param pJavascriptClearFormFunction - the javascriptClearFormFunction to set
     */
    public void setJavascriptClearFormFunction(String pJavascriptClearFormFunction) {
        this.javascriptClearFormFunction = pJavascriptClearFormFunction;
    }

    /**
     * @return the selecaoMultipla
     */
    public Boolean getSelecaoMultipla() {
        return selecaoMultipla;
    }

    /**
     * @param pSelecaoMultipla - the selecaoMultipla to set
     */
    public void setSelecaoMultipla(Boolean pSelecaoMultipla) {
        this.selecaoMultipla = pSelecaoMultipla;
    }


    /**
     * @return the listaExcessoRegistros
     */
    public Boolean getListaExcessoRegistros() {
        return listaExcessoRegistros;
    }


    /**
     * @param pListaExcessoRegistros - the listaExcessoRegistros to set
     */
    public void setListaExcessoRegistros(Boolean pListaExcessoRegistros) {
        this.listaExcessoRegistros = pListaExcessoRegistros;
    }

	public Boolean getFiltroCodigo() {
		return filtroCodigo;
	}

	public void setFiltroCodigo(Boolean pFiltroCodigo) {
		this.filtroCodigo = pFiltroCodigo;
	}

	public Boolean getFiltroNome() {
		return filtroNome;
	}

	public void setFiltroNome(Boolean pFiltroNome) {
		this.filtroNome = pFiltroNome;
	}

	public Boolean getFiltroCPFCNPJ() {
		return filtroCPFCNPJ;
	}

	public void setFiltroCPFCNPJ(Boolean pFiltroCPFCNPJ) {
		this.filtroCPFCNPJ = pFiltroCPFCNPJ;
	}
}
