/*
 * Backs a distributor picker modal. init reads the list-size limit from configuration and loads
 * the distributors for a profile, optionally passing a companies XML to the service as well. It
 * sorts them by external code, wraps each one and stores the wrapper list in the session. Most
 * methods re-read that session list before acting, so selection and search work on the session
 * copy, and readObject reloads it after deserialization. Selection flags live on the wrappers;
 * refreshSelecaoDistribuidor copies the selected distributors into listaGrupoDistribuidores, which
 * is serialized with the bean and reapplied to the wrappers when the modal is reopened.
 */
package br.com.elnoza.web.custodia.view.modal;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Distribuidor;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.business.relatorio.RelatorioFactory;
import br.com.elnoza.web.custodia.view.bean.PropConfig;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.faces.event.ActionEvent;

public class ModalDistribuidorBean extends ModalBean {
	
	private static final long serialVersionUID = 6354210002983969751L;

	/**
	 * Session key under which the wrapped distributor list is stored; every read and write of the
	 * list goes through it.
	 */
	private static final String KEY_LISTA_GRUPO_DISTRIBUIDORES = "KEY_LISTA_GRUPO_DISTRIBUIDORES";
	
	/**
	 * Transient, so it is not serialized; readObject and most public methods reload it from the
	 * session.
	 */
	private transient List<WrapperObject<Distribuidor>> listaDistribuidores; 	
	/**
	 * Selected distributors as plain objects; unlike the wrapper list it is serialized with the
	 * bean and survives a reload.
	 */
	private List<Distribuidor> listaGrupoDistribuidores;
	
	public ModalDistribuidorBean() {
		this.listaGrupoDistribuidores = new ArrayList<Distribuidor>();
	}
	
	
    public void init(Perfil perfil) {
        PropConfig propConfig = (PropConfig) BradescoSpringUtils.getBeanById("propConfig");
        try {
                // A missing or non-numeric property value is logged and replaced by the default
                // limit, so init still goes on to load the list.
                tamanhoListaModal = Long.parseLong(propConfig.getProperties().get("parameter.max.value.modal.distribuidor").toString());
        } catch (Exception exception) {
                tamanhoListaModal = TAMANHO_MAXIMO_LISTA_DEFAULT;
                BradescoCommonServiceFactory.getLogManager().error(this, exception);
        }
        
        obterLista(perfil);
    }
    
    /**
     * Same steps as init(Perfil), except that the service receives the companies XML together with
     * the profile.
     */
    public void init(Perfil perfil, String xmlEmpresas) {
        PropConfig propConfig = (PropConfig) BradescoSpringUtils.getBeanById("propConfig");
        try {
                tamanhoListaModal = Long.parseLong(propConfig.getProperties().get("parameter.max.value.modal.distribuidor").toString());
        } catch (Exception exception) {
                tamanhoListaModal = TAMANHO_MAXIMO_LISTA_DEFAULT;
                BradescoCommonServiceFactory.getLogManager().error(this, exception);
        }
        
        obterLista(perfil, xmlEmpresas);
    }
	
    /**
     * Only re-points the field at the session list; it does not query the service again.
     */
    public void refreshLista() {
    	listaDistribuidores = (List<WrapperObject<Distribuidor>>) BradescoCommonServiceFactory.getObjectManager().getSessionAttribute(KEY_LISTA_GRUPO_DISTRIBUIDORES);
    }

	/**
	 * Replaces the session list on each call, so selection flags held by the previous wrappers are
	 * lost.
	 */
	private void obterLista(Perfil perfil) {
		List<Distribuidor> lstDistribuidor = RelatorioFactory.getDistribuidorService().obterListaDistribuidor(perfil);
		
		lstDistribuidor = ordenarPorCodigo(lstDistribuidor);
		
		listaDistribuidores = new ArrayList<WrapperObject<Distribuidor>>();
		
		for (Distribuidor distribuidor : lstDistribuidor) {
			
			WrapperObject<Distribuidor> wrapper = new WrapperObject<Distribuidor>();
			wrapper.setData(distribuidor);
			
			listaDistribuidores.add(wrapper);
		}

		BradescoCommonServiceFactory.getObjectManager().setSessionAttribute(
				KEY_LISTA_GRUPO_DISTRIBUIDORES, listaDistribuidores);
		
	}
	
	private void obterLista(Perfil perfil, String xmlEmpresas) {
		List<Distribuidor> lstDistribuidor = RelatorioFactory.getDistribuidorService().obterListaDistribuidor(xmlEmpresas, perfil);
		
		lstDistribuidor = ordenarPorCodigo(lstDistribuidor);
		
		listaDistribuidores = new ArrayList<WrapperObject<Distribuidor>>();
		
		for (Distribuidor distribuidor : lstDistribuidor) {
			
			WrapperObject<Distribuidor> wrapper = new WrapperObject<Distribuidor>();
			wrapper.setData(distribuidor);
			
			listaDistribuidores.add(wrapper);
		}

		BradescoCommonServiceFactory.getObjectManager().setSessionAttribute(
				KEY_LISTA_GRUPO_DISTRIBUIDORES, listaDistribuidores);
		
	}

	/**
	 * Sorts the given list in place and returns the same reference. Codes compare as plain
	 * strings, so "10" sorts before "9", and codes must be non-null on both sides.
	 */
	public List<Distribuidor> ordenarPorCodigo(List<Distribuidor> lstDistribuidor) {
		BradescoCommonServiceFactory.getLogManager().info(this, " >> Ordenando lista de Distribuidores");
		Collections.sort(lstDistribuidor, new Comparator<Distribuidor>() {
			public int compare(Distribuidor o1, Distribuidor o2) {
				String cdDistribuidor = o1.getCodigoExterno();
				String cdDistribuidor2 = o2.getCodigoExterno();

				return cdDistribuidor.compareTo(cdDistribuidor2);
			}
		});

			return lstDistribuidor;
	}
	
	/**
	 * Re-reads the session list and returns a new list of the distributors whose wrappers are
	 * selected, in the session list's current order.
	 */
	public List<Distribuidor> obterListaDistribuidorSelecionados() {
		List<Distribuidor> listaDistribuidoresSelecionados = new ArrayList<Distribuidor>();
		listaDistribuidores = (List<WrapperObject<Distribuidor>>) BradescoCommonServiceFactory.getObjectManager().getSessionAttribute(KEY_LISTA_GRUPO_DISTRIBUIDORES);

		for (WrapperObject<Distribuidor> wrapper : listaDistribuidores) {
			if (wrapper.isSelected()) {
				listaDistribuidoresSelecionados.add(wrapper.getData());
			}
		}

		return listaDistribuidoresSelecionados;
	}

	public void marcarDistribuidoresSelecionados(ActionEvent actionEvent) {

	}

	/**
	 * Clears the selected flag on the first wrapper whose code equals codigo exactly, with case
	 * counted; an unknown code changes nothing.
	 */
	public void removerDistribuidor(String codigo) {
		listaDistribuidores = (List<WrapperObject<Distribuidor>>) BradescoCommonServiceFactory.getObjectManager().getSessionAttribute(KEY_LISTA_GRUPO_DISTRIBUIDORES);

		for (WrapperObject<Distribuidor> wrapper : listaDistribuidores) {
			if (wrapper.getData().getCodigoExterno().equals(codigo)) {
				wrapper.setSelected(false);
				break;
			}
		}
	}


	/**
	 * Marks the first wrapper whose code matches codigo ignoring case; an unknown code changes
	 * nothing. listaGrupoDistribuidores is not touched here, so callers follow with
	 * refreshSelecaoDistribuidor.
	 */
	public void selecionarDistribuidor(String codigo) {
		listaDistribuidores = (List<WrapperObject<Distribuidor>>) BradescoCommonServiceFactory.getObjectManager().getSessionAttribute(KEY_LISTA_GRUPO_DISTRIBUIDORES);

		for (WrapperObject<Distribuidor> wrapper : listaDistribuidores) {
			if (wrapper.getData().getCodigoExterno().equalsIgnoreCase(codigo)) {
				wrapper.setSelected(true);
				break;
			}
		}
	}
	
    /**
     * Restores the serialized fields, then reloads the transient list from the session, falling
     * back to an empty list so later loops over it never see null.
     */
    private void readObject(ObjectInputStream s) throws IOException {
        try {
            s.defaultReadObject();

            /* A lista transiente e restaurada a partir da sessao */
            listaDistribuidores = (List<WrapperObject<Distribuidor>>) BradescoCommonServiceFactory.getObjectManager().getSessionAttribute(KEY_LISTA_GRUPO_DISTRIBUIDORES);
            if (listaDistribuidores == null) {
                listaDistribuidores = new ArrayList<WrapperObject<Distribuidor>>();
            }
        } catch (ClassNotFoundException cnfe) {
        	
            // readObject may only declare IOException here, so the missing-class failure is
            // wrapped in one.
            throw new IOException(cnfe);
        }
    }

    /**
     * With a null query the visibility flags stay as they are; with an empty query every wrapper
     * becomes visible. Otherwise a wrapper stays visible only if at least one enabled filter
     * (code, trade name, CPF/CNPJ) gets a non-negative indexOf for the upper-cased query bytes
     * within that field's upper-cased bytes.
     */
    public void buscaVivaModalDistribuidor(ActionEvent actionEvent){
		listaDistribuidores = (List<WrapperObject<Distribuidor>>) BradescoCommonServiceFactory.getObjectManager().getSessionAttribute(KEY_LISTA_GRUPO_DISTRIBUIDORES);
		if(campoBusca != null){
			byte[] byBusca = this.campoBusca.toUpperCase().getBytes(CHARSET);
			byte[] byBuscaSemFormatacao = this.campoBusca.toUpperCase().getBytes(CHARSET);

			if(byBusca.length == 0){
				for (WrapperObject<Distribuidor> wrapperDistribuidor : getListaDistribuidores()) {
					wrapperDistribuidor.setVisible(true);
				}
			} else {
				
				String campoBuscaSemFormatacao = null;
				
				// For the CPF/CNPJ filter the dots, slash and hyphen are stripped from the query,
				// e.g. "12.345.678/0001-90" becomes "12345678000190", so it can match the
				// unformatted number; code and name matching still use the query as typed.
				if(super.getFiltroCPFCNPJ()){
					campoBuscaSemFormatacao = this.campoBusca.replace(".", "");
					campoBuscaSemFormatacao = campoBuscaSemFormatacao.replace("/", "");
					campoBuscaSemFormatacao = campoBuscaSemFormatacao.replace("-", "");
					
					byBuscaSemFormatacao = campoBuscaSemFormatacao.toUpperCase().getBytes(CHARSET);
				}

				for (WrapperObject<Distribuidor> wrapperDistribuidor : getListaDistribuidores()) {
					try {

						boolean busca1 = super.getFiltroCodigo() && indexOf(wrapperDistribuidor.getData().getCodigoExterno().toUpperCase().getBytes(CHARSET), byBusca) >= 0;
						boolean busca2 = super.getFiltroNome() && indexOf(wrapperDistribuidor.getData().getNomeFantasia().toUpperCase().getBytes(CHARSET), byBusca) >= 0;
						boolean busca3;
						
						// When isAgenteAutonomo is true the query is matched against the
						// unformatted CPF, otherwise against the unformatted CNPJ.
						if(wrapperDistribuidor.getData().isAgenteAutonomo()){
							busca3 =  
									super.getFiltroCPFCNPJ() && 
									indexOf(wrapperDistribuidor.getData().getCpfAgenteAutonomo().getCpfSemFormatacao().toUpperCase().getBytes(CHARSET), byBuscaSemFormatacao) >= 0;
						} else {
							busca3 =  
									super.getFiltroCPFCNPJ() && 
									indexOf(wrapperDistribuidor.getData().getCnpj().getCnpjSemFormatacao().toUpperCase().getBytes(CHARSET), byBuscaSemFormatacao) >= 0;
						}
						
						if(busca1 || busca2 || busca3){
							wrapperDistribuidor.setVisible(true);
						} else {
							wrapperDistribuidor.setVisible(false);
						}
						
					} catch (Exception exception) {
						// An exception while reading one item's fields hides that item and is
						// logged, so the remaining items are still filtered.
						BradescoCommonServiceFactory.getLogManager().error(this, "Erro na busca do cotista cod:"+ wrapperDistribuidor.getData().getCodigoExterno(), exception);
						
						wrapperDistribuidor.setVisible(false);
					}
				}
					
			}
		}
		
		/*** OS ITENS PRESENTES NA LISTA QUE FORAM SELECIONADOS DEVEM SER RESTAURADOS ***/
		refreshSelecaoDistribuidor();
		
		/*** AS LISTAS DEVEM SER ORDENADAS (1a -> POR SELECIONADOS/DESMARCADOS | 2a -> VISIVEIS/INVISIVEIS ***/
		ordenarListaPorFlagSelecionado(listaDistribuidores);
		ordenarListaPorVisible(listaDistribuidores);
	}
    
	/**
	 * Rebuilds listaGrupoDistribuidores from the session wrappers and passes the wrapper list to
	 * checkListStatus, so both views of the selection agree.
	 */
	public void refreshSelecaoDistribuidor() {
		listaGrupoDistribuidores = obterListaDistribuidorSelecionados();
		super.checkListStatus(listaDistribuidores);
	}
    
    /**
     * Empties the group list and clears the selected flag on every wrapper in the session list.
     */
    @Override
    public void removerTodosRegistros() {
		listaGrupoDistribuidores = new ArrayList<Distribuidor>();
		listaDistribuidores = (List<WrapperObject<Distribuidor>>) BradescoCommonServiceFactory.getObjectManager().getSessionAttribute(KEY_LISTA_GRUPO_DISTRIBUIDORES);

		for (WrapperObject<Distribuidor> wrapper : listaDistribuidores) {
			wrapper.setSelected(false);
		}
    }
    
	/**
	 * Unselects the distributor named by idRemocao, trimmed first, then resynchronizes the group
	 * list; idRemocao must be set before the call.
	 */
	public void removerSelecaoDistribuidor() {
		removerDistribuidor(this.idRemocao.trim());
		refreshSelecaoDistribuidor();
	}
    
    /**
     * campoChave must be set; it is trimmed, marked in the session list, and the group list is
     * then rebuilt.
     */
    public void atualizarGrupoDistribuidoresSelecionada(ActionEvent event){
    	selecionarDistribuidor(this.campoChave.trim());
    	refreshSelecaoDistribuidor();
    }  
    
    /**
     * Reloads and prepares the wrapper list for display and returns the modal's navigation
     * outcome.
     */
    public String modalSelecionarMaisDistribuidor() {
    	
		/* Atualizando a lista de distribuidores a partir da sessao */
		refreshLista();

		/* Verificando quais distribuidores sao "selecionados" e "disponiveis" */
		checkListStatus(getListaDistribuidores());

		/* Reexibindo a lista de distribuidores */
		super.clearListInit(listaDistribuidores);
		
		
		// Reapplies the serialized selection by marking every wrapper whose code equals a code in
		// listaGrupoDistribuidores. The inner loop does not stop at a match, so duplicate codes
		// are all marked; n group entries against m wrappers take n*m comparisons.
		for (Distribuidor item1 : listaGrupoDistribuidores) {
	
			for (WrapperObject<Distribuidor> item2 : listaDistribuidores) {
				if(item1.getCodigoExterno().equals( item2.getData().getCodigoExterno() )){
					item2.setSelected(true);
				}
			}
		}

		return "infraModalSelecionarMaisDistribuidor";    	
    }
    
    /**
     * Sorts the wrapper list in place by code, with the same string ordering as ordenarPorCodigo,
     * and makes every wrapper visible again, undoing a previous search.
     */
    protected void resetListaDistribuidores() {
        Collections.sort(listaDistribuidores, new Comparator<WrapperObject<Distribuidor>>() {
            public int compare(WrapperObject<Distribuidor> o1, WrapperObject<Distribuidor> o2) {
                String cdDistribuidor = o1.getData().getCodigoExterno();
                String cdDistribuidor2 = o2.getData().getCodigoExterno();

                return cdDistribuidor.compareTo(cdDistribuidor2);
            }
        });
        
		for (WrapperObject<Distribuidor> wrapDis : listaDistribuidores) {
			wrapDis.setVisible(true);
		}		
    }
	
	/**
	 * Re-reads the session list on every call, so the result follows whatever is stored under the
	 * session key.
	 */
	public List<WrapperObject<Distribuidor>> getListaDistribuidores() {
		refreshLista();
		return listaDistribuidores;
	}


	
	public List<Distribuidor> getListaGrupoDistribuidores() {
		return listaGrupoDistribuidores;
	}

	
	public void setListaGrupoDistribuidores(List<Distribuidor> pListaGrupoDistribuidores) {
		this.listaGrupoDistribuidores = pListaGrupoDistribuidores;
	}

}
