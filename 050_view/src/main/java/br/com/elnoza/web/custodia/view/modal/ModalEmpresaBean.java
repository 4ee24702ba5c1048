/*
 * Backs a company picker modal that runs in single- or multiple-selection mode. The first init
 * call reads the list-size limit, records the selection mode and stores the active companies in
 * the session, sorted by external code and wrapped; later calls do nothing while the limit is set.
 * Selection and removal work on the session wrappers, and refreshSelecaoEmpresa copies the
 * selected companies into the serialized listaGrupoEmpresas. The list getter returns the field
 * without re-reading the session, so init, showModal or readObject must have loaded it first.
 */
package br.com.elnoza.web.custodia.view.modal;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;
import br.com.elnoza.web.custodia.service.business.empresa.EmpresaFactory;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.view.bean.PropConfig;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.faces.event.ActionEvent;

public class ModalEmpresaBean extends ModalBean {
	
	private static final long serialVersionUID = 9129927801247242739L;

	private static final String KEY_LISTA_GRUPO_EMPRESAS = "KEY_LISTA_GRUPO_EMPRESAS";
	
	private transient List<WrapperObject<Empresa>> listaEmpresas; 	
	private List<Empresa> listaGrupoEmpresas;	

	
	public ModalEmpresaBean() {
		this.listaGrupoEmpresas = new ArrayList<Empresa>();
	}
	
	/**
	 * Defaults to multiple selection.
	 */
	public void init() {
		 init(true);
	}
	
	public void init(boolean p_boolSelecaoMultipla) {
		// Because of this null check the body runs once per bean; once the limit is set, neither
		// the selection mode nor the list changes on later calls.
		if(tamanhoListaModal == null){
			PropConfig propConfig = (PropConfig) BradescoSpringUtils.getBeanById("propConfig");
			try {
				// A missing or non-numeric property value is logged and replaced by the default
				// limit.
				tamanhoListaModal = Long.parseLong(propConfig.getProperties().get("parameter.max.value.modal.empresa").toString());
			} catch (Exception exception) {
				BradescoCommonServiceFactory.getLogManager().error(this, exception);
				tamanhoListaModal = TAMANHO_MAXIMO_LISTA_DEFAULT;
			}

			super.setSelecaoMultipla(p_boolSelecaoMultipla);
			
			obterLista();
		}
	}

	/**
	 * Points the field at the session list and hands it to checkListStatus.
	 */
	public void showModal() {
		listaEmpresas = (List<WrapperObject<Empresa>>) BradescoCommonServiceFactory.getObjectManager().getSessionAttribute(KEY_LISTA_GRUPO_EMPRESAS);
		
		checkListStatus(getListaEmpresas());
	}

	/**
	 * Empties the group list and clears every wrapper's selected flag; selecionarEmpresa uses it
	 * to keep single selection.
	 */
	@Override
    public void removerTodosRegistros() {
		
		listaGrupoEmpresas = new ArrayList<Empresa>();
		listaEmpresas = (List<WrapperObject<Empresa>>) BradescoCommonServiceFactory.getObjectManager().getSessionAttribute(KEY_LISTA_GRUPO_EMPRESAS);

		for (WrapperObject<Empresa> wrapper : listaEmpresas) {
			wrapper.setSelected(false);
		}
    }	
	
	/**
	 * Replaces the session list with freshly wrapped active companies, dropping any selection held
	 * by earlier wrappers.
	 */
	private void obterLista() {
		List<Empresa> lstEmpresa = EmpresaFactory.getEmpresaService().listarEmpresasAtivas();
		
		lstEmpresa = ordenarPorCodigo(lstEmpresa);
		
		listaEmpresas = new ArrayList<WrapperObject<Empresa>>();
		
		for (Empresa empresa : lstEmpresa) {
			
			WrapperObject<Empresa> wrapper = new WrapperObject<Empresa>();
			wrapper.setData(empresa);
			
			listaEmpresas.add(wrapper);
		}

		BradescoCommonServiceFactory.getObjectManager().setSessionAttribute(KEY_LISTA_GRUPO_EMPRESAS, listaEmpresas);
		
	}
	
	/**
	 * Sorts in place by code as plain strings, so "10" comes before "9", and returns the same
	 * list; codes must be non-null.
	 */
	public List<Empresa> ordenarPorCodigo(List<Empresa> lstEmpresa) {
		BradescoCommonServiceFactory.getLogManager().info(this, " >> Ordenando lista de Empresas");
		Collections.sort(lstEmpresa, new Comparator<Empresa>() {
			public int compare(Empresa o1, Empresa o2) {
				String cdEmpresa = o1.getCodigoExterno();
				String cdEmpresa2 = o2.getCodigoExterno();

				return cdEmpresa.compareTo(cdEmpresa2);
			}
		});

		return lstEmpresa;
	}
	
	/**
	 * Re-reads the session list and returns the selected companies, in its current order, as a new
	 * list.
	 */
	public List<Empresa> obterListaEmpresasSelecionados() {
		List<Empresa> listaEmpresasSelecionados = new ArrayList<Empresa>();
		listaEmpresas = (List<WrapperObject<Empresa>>) BradescoCommonServiceFactory.getObjectManager().getSessionAttribute(KEY_LISTA_GRUPO_EMPRESAS);

		for (WrapperObject<Empresa> wrapper : listaEmpresas) {
			if (wrapper.isSelected()) {
				listaEmpresasSelecionados.add(wrapper.getData());
			}
		}

		return listaEmpresasSelecionados;
	}

	public void marcarEmpresasSelecionados(ActionEvent actionEvent) {

	}
	
	/**
	 * Unselects the first wrapper whose code equals codigo with case counted; an unknown code
	 * changes nothing.
	 */
	public void removerEmpresa(String codigo) {
		listaEmpresas = (List<WrapperObject<Empresa>>) BradescoCommonServiceFactory.getObjectManager().getSessionAttribute(KEY_LISTA_GRUPO_EMPRESAS);

		for (WrapperObject<Empresa> wrapper : listaEmpresas) {
			if (wrapper.getData().getCodigoExterno().equals(codigo)) {
				wrapper.setSelected(false);
				break;
			}
		}
	}


	/**
	 * In single-selection mode every selection, the group list included, is cleared first, so at
	 * most one company stays selected; the first code match ignoring case is then marked.
	 */
	public void selecionarEmpresa(String codigo) {
		
		if(!getSelecaoMultipla()){
			removerTodosRegistros();
		}
		
		listaEmpresas = (List<WrapperObject<Empresa>>) BradescoCommonServiceFactory.getObjectManager().getSessionAttribute(KEY_LISTA_GRUPO_EMPRESAS);
		
		for (WrapperObject<Empresa> wrapper : listaEmpresas) {
			if (wrapper.getData().getCodigoExterno().equalsIgnoreCase(codigo)) {
				wrapper.setSelected(true);
				break;
			}
		}
	}
	
    /**
     * Restores the serialized fields and reloads the transient list from the session, using an
     * empty list if nothing is stored.
     */
    private void readObject(ObjectInputStream s) throws IOException {
        try {
            s.defaultReadObject();

            /* A lista transiente e restaurada a partir da sessao */
            listaEmpresas = (List<WrapperObject<Empresa>>) BradescoCommonServiceFactory.getObjectManager().getSessionAttribute(KEY_LISTA_GRUPO_EMPRESAS);
            if (listaEmpresas == null) {
            	listaEmpresas = new ArrayList<WrapperObject<Empresa>>();
            }
        } catch (ClassNotFoundException cnfe) {
        	
            throw new IOException(cnfe);
        }
    }

	
	/**
	 * A null query leaves visibility untouched and an empty query shows every company. Otherwise
	 * code and company name are matched with the query as typed, and the CNPJ with the query's
	 * dots, slash and hyphen removed.
	 */
	public void buscaVivaModalEmpresa(ActionEvent actionEvent){
		if(this.campoBusca != null){
			byte[] byBusca = this.campoBusca.toUpperCase().getBytes(CHARSET);
			byte[] byBuscaSemFormatacao = this.campoBusca.toUpperCase().getBytes(CHARSET);

			if(byBusca.length == 0){
				for (WrapperObject<Empresa> wrapperEmpresa : getListaEmpresas()) {
					wrapperEmpresa.setVisible(true);
				}
			} else {
				String campoBuscaSemFormatacao = null;
				
				if(super.getFiltroCPFCNPJ()){

					campoBuscaSemFormatacao = this.campoBusca.replace(".", "");
					campoBuscaSemFormatacao = campoBuscaSemFormatacao.replace("/", "");
					campoBuscaSemFormatacao = campoBuscaSemFormatacao.replace("-", "");
					
					byBuscaSemFormatacao = campoBuscaSemFormatacao.toUpperCase().getBytes(CHARSET);
				}	
				
				for (WrapperObject<Empresa> wrapperEmpresa : getListaEmpresas()) {

					boolean busca1 = super.getFiltroCodigo() && indexOf(wrapperEmpresa.getData().getCodigoExterno().toUpperCase().getBytes(CHARSET), byBusca) >= 0;
					boolean busca2 = super.getFiltroNome() && indexOf(wrapperEmpresa.getData().getRazaoSocial().toUpperCase().getBytes(CHARSET), byBusca) >= 0;
					
					boolean busca3 = false;
							
					// A company without a CNPJ can match only by code or name.
					if(wrapperEmpresa.getData().getCnpj() != null){
						busca3 =  
								super.getFiltroCPFCNPJ() && 
								indexOf(wrapperEmpresa.getData().getCnpj().getCnpjSemFormatacao().toUpperCase().getBytes(CHARSET), byBuscaSemFormatacao) >= 0;
					}
					
					if(busca1 || busca2 || busca3 ){
						wrapperEmpresa.setVisible(true);
					} else {
						wrapperEmpresa.setVisible(false);
					}
				}
			}
		}
		
		// Runs even when the query is null, so status and ordering are refreshed on every search.
		checkListStatus(getListaEmpresas());
		
		/*** AS LISTAS DEVEM SER ORDENADAS (1a -> POR SELECIONADOS/DESMARCADOS | 2a -> VISIVEIS/INVISIVEIS ***/
		ordenarListaPorFlagSelecionado(listaEmpresas);
		ordenarListaPorVisible(listaEmpresas);
	}
	
    /**
     * Reloads the list from the session, then sorts it by code and makes every item visible,
     * discarding the ordering and hiding left by a previous search.
     */
    public String modalSelecionarMaisEmpresa() {
    	
    	showModal();
        
    	resetListaEmpresas();

		return "infraModalSelecionarMaisEmpresa";
    }   
    
    /**
     * campoChave must be set; it is trimmed before matching and the group list is rebuilt
     * afterwards.
     */
    public void atualizarGrupoEmpresasSelecionada(ActionEvent event){
    	selecionarEmpresa(this.campoChave.trim());
    	refreshSelecaoEmpresa(event);
    }  
    
	/**
	 * Rebuilds the group list from the session wrappers. In single-selection mode with one
	 * selected company, campoChave takes its code, e.g. after choosing code "ABC" it holds "ABC".
	 */
	public void refreshSelecaoEmpresa(ActionEvent event) {
		listaGrupoEmpresas = obterListaEmpresasSelecionados();
		if(!getSelecaoMultipla() && listaGrupoEmpresas.size() > 0){
			campoChave = listaGrupoEmpresas.get(0).getCodigoExterno();
		}
	}
    
	/**
	 * Unselects the company named by idRemocao, trimmed first, and rebuilds the group list without
	 * an event.
	 */
	public void removerSelecaoEmpresa() {
		removerEmpresa(getIdRemocao().trim());
		refreshSelecaoEmpresa(null);
	}
    
    /**
     * Sorts in place by code as ordenarPorCodigo does, then makes every wrapper visible.
     */
    protected void resetListaEmpresas() {
        Collections.sort(listaEmpresas, new Comparator<WrapperObject<Empresa>>() {
            public int compare(WrapperObject<Empresa> o1, WrapperObject<Empresa> o2) {
                String cdEmpresa = o1.getData().getCodigoExterno();
                String cdEmpresa2 = o2.getData().getCodigoExterno();

                return cdEmpresa.compareTo(cdEmpresa2);
            }
        });
        
		for (WrapperObject<Empresa> wrapEmp : listaEmpresas) {
			wrapEmp.setVisible(true);
		}		
    }
	
	
	/**
	 * Returns the field as it stands; it matches the session only after init, showModal,
	 * readObject or a method that re-reads the session.
	 */
	public List<WrapperObject<Empresa>> getListaEmpresas() {
		return listaEmpresas;
	}


	
	public List<Empresa> getListaGrupoEmpresas() {
		return listaGrupoEmpresas;
	}

	
	public void setListaGrupoEmpresas(List<Empresa> pListaGrupoEmpresas) {
		this.listaGrupoEmpresas = pListaGrupoEmpresas;
	}

}
