/*
 * Backs a client-selection modal. init reads the maximum list size from configuration, then loads
 * the clients for an XML of companies through the clients service. The clients are sorted by
 * external id, each is wrapped in a WrapperObject, and the wrapped list is stored in the session
 * under KEY_LISTA_GRUPO_CLIENTES. Almost every other method re-reads that session list before
 * acting, so selection and visibility flags live on the shared wrappers. The live search only
 * toggles visibility, and refreshSelecaoCliente copies the selected clients into
 * listaGrupoClientes. These methods expect init to have stored the list first.
 */
package br.com.elnoza.web.custodia.view.modal;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.PessoaFisica;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoPessoa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.PessoaJuridica;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cliente;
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

public class ModalClienteBean extends ModalBean {

	private static final long serialVersionUID = 2390931962909232384L;

	/**
	 * Session key under which the wrapped client list is kept, so the list outlives the request
	 * and can be reattached after deserialization.
	 */
	private static final String KEY_LISTA_GRUPO_CLIENTES = "KEY_LISTA_GRUPO_CLIENTES";

    /**
     * Not serialized with the bean; readObject and most public methods reassign it from the
     * session attribute.
     */
    private transient List<WrapperObject<Cliente>> listaClientes;

    /**
     * Plain clients currently shown as chosen, rebuilt from the wrappers' selected flags by
     * refreshSelecaoCliente.
     */
    private List<Cliente> listaGrupoClientes = new ArrayList<Cliente>();

    
    
	public void init(Perfil pPerfil, String pXmlEmpresa) {
		PropConfig propConfig = (PropConfig) BradescoSpringUtils.getBeanById("propConfig");
		try {
			// Any failure here falls back to TAMANHO_MAXIMO_LISTA_DEFAULT and is logged instead of
			// aborting init. Examples are a missing property (toString on null) or a non-numeric
			// value.
			tamanhoListaModal = Long.parseLong(propConfig.getProperties().get("parameter.max.value.modal.cliente").toString());
		} catch (Exception exception) {
			tamanhoListaModal = TAMANHO_MAXIMO_LISTA_DEFAULT;
			BradescoCommonServiceFactory.getLogManager().error(this, exception);
		}

		// Runs after the size limit is set, so later status checks compare against the configured
		// value.
		obterLista(pPerfil, pXmlEmpresa);
	}

	@SuppressWarnings("unchecked")
	public void refreshLista() {
		// Reloads the session list so this bean sees flags changed in earlier requests, then
		// passes it to the inherited status check.
		listaClientes = (List<WrapperObject<Cliente>>) BradescoCommonServiceFactory.getObjectManager().getSessionAttribute(
					KEY_LISTA_GRUPO_CLIENTES);
			super.checkListStatus(listaClientes);
	}
    
    /**
     * @param pPerfil
     * @param xmlEmpresas
     */
    private void obterLista(Perfil pPerfil, String xmlEmpresas) {
        // A new wrapper list is built on every call, which discards any selection flags held by
        // the previous session list.
        listaClientes = new ArrayList<WrapperObject<Cliente>>();

        List<Cliente> listaClientesInterna = RelatorioFactory.getClientesService().obterListaCliente(xmlEmpresas);
        //Ordenando pelo codigo
        listaClientesInterna = ordenarPorCodigo(listaClientesInterna);
		for (Cliente cotista : listaClientesInterna) {
			WrapperObject<Cliente> wrapper = new WrapperObject<Cliente>();
			wrapper.setData(cotista);
			listaClientes.add(wrapper);
		}
        
        // Stored in the session so later calls and readObject share this same list of wrappers.
        BradescoCommonServiceFactory.getObjectManager().setSessionAttribute(KEY_LISTA_GRUPO_CLIENTES, listaClientes);
    }
    

    
    /**
     * Ordena a lista de clientes pelo codigo externo
     * 
     * @param listaClientesInterna
     * @return a propria lista, ordenada
     */
    public List<Cliente> ordenarPorCodigo(List<Cliente> listaClientesInterna) {
        BradescoCommonServiceFactory.getLogManager().info(this, " >> Ordenando lista de clientes");
        //fazendo a ordenacao dos registros 
        Collections.sort(listaClientesInterna, new Comparator<Cliente>(){
            public int compare(Cliente o1, Cliente o2) {
                
                String cdCliente= o1.getIdClienteExterno();
                String cdCliente2 = o2.getIdClienteExterno();
                return cdCliente.compareTo(cdCliente2);
            }
        });
        return listaClientesInterna;
    }
    

    @SuppressWarnings("unchecked")
    public List<Cliente> obterListaClienteSelecionados() {
        // Result keeps the current order of the session list, which may have been re-sorted by the
        // search.
        List<Cliente> listaClientesSelecionados = new ArrayList<Cliente>();
        listaClientes = (List<WrapperObject<Cliente>>) BradescoCommonServiceFactory.getObjectManager().getSessionAttribute(
                KEY_LISTA_GRUPO_CLIENTES);
        for (WrapperObject<Cliente> wrapper : listaClientes) {
            if (wrapper.isSelected()) {
            	listaClientesSelecionados.add(wrapper.getData());
            }
        }
        return listaClientesSelecionados;
    }


    public void marcarClientesSelecionados(ActionEvent actionEvent) {
        
    }
    
    @SuppressWarnings("unchecked")
    public void removerCliente(String codigo) {
        listaClientes = (List<WrapperObject<Cliente>>) BradescoCommonServiceFactory.getObjectManager().getSessionAttribute(
                KEY_LISTA_GRUPO_CLIENTES);
        // Exact, case-sensitive match, unlike selecionarCliente, which ignores case. Only the
        // first matching wrapper is cleared.
        for(WrapperObject<Cliente> wrapper : listaClientes) {
            if (wrapper.getData().getIdClienteExterno().equals(codigo)) {
                wrapper.setSelected(false);
                break;
            }
        }
    }
    
	@SuppressWarnings("unchecked")
	public void selecionarCliente(String codigo) {
		listaClientes = (List<WrapperObject<Cliente>>) BradescoCommonServiceFactory.getObjectManager().getSessionAttribute(
					KEY_LISTA_GRUPO_CLIENTES);

		// A null selecaoMultipla is treated as multiple selection. An explicit false clears every
		// flag and listaGrupoClientes before marking the new client.
		if ((getSelecaoMultipla() != null) && (getSelecaoMultipla() == false)) {
			removerTodosRegistros();
		}
		for (WrapperObject<Cliente> wrapper : listaClientes) {
			if (wrapper.getData().getIdClienteExterno().equalsIgnoreCase(codigo)) {
				wrapper.setSelected(true);
				break;
			}
		}
	}

	@SuppressWarnings("unchecked")
	private void readObject(ObjectInputStream s) throws IOException {
		try {
			// Restores the non-transient fields, then reattaches the transient list from the
			// session, using an empty list when the session has none.
			s.defaultReadObject();
			listaClientes = (List<WrapperObject<Cliente>>) BradescoCommonServiceFactory.getObjectManager().getSessionAttribute(
					KEY_LISTA_GRUPO_CLIENTES);
			if (listaClientes == null) {
				listaClientes = new ArrayList<WrapperObject<Cliente>>();
			}
		} catch (ClassNotFoundException cnfe) {
			// The signature only allows IOException, so a missing class is wrapped in one.
			throw new IOException(cnfe);
		}
	}

    @SuppressWarnings({"nls", "unchecked"})
	public void buscaVivaModalCliente(ActionEvent actionEvent) {
    	
    	// A null search text skips filtering, but the status check and sorts below still run.
    	if (campoBusca!=null) {
        	
        	// Both arrays start equal. byBuscaSemFormatacao is rebuilt below only when the
        	// CPF/CNPJ filter is on.
        	byte[] byBusca = campoBusca.toUpperCase().getBytes(CHARSET);
    		byte[] byBuscaSemFormatacao = campoBusca.toUpperCase().getBytes(CHARSET);
    		
    		// An empty search makes every client visible again.
    		if (byBusca.length == 0) {
    		
    			for (WrapperObject<Cliente> wrapperCliente : getListaClientes()) {
    				wrapperCliente.setVisible(true);
    			}
    		} else {
    			String campoBuscaSemFormatacao = null;
    			if (super.getFiltroCPFCNPJ()) {
    				// Strips CPF/CNPJ punctuation so formatted input matches unformatted ids:
    				// "123.456.789-00" becomes "12345678900".
    				campoBuscaSemFormatacao = campoBusca.replace(".", "");
    				campoBuscaSemFormatacao = campoBuscaSemFormatacao.replace("/", "");
    				campoBuscaSemFormatacao = campoBuscaSemFormatacao.replace("-", "");
    				byBuscaSemFormatacao = campoBuscaSemFormatacao.toUpperCase().getBytes(CHARSET);
    			}
    			
    			//percorre a lista de clientes exibindo apenas os que contem o texto buscado
    			for (WrapperObject<Cliente> wrapperCliente : getListaClientes()) {
    				
    				// Substring match via the inherited byte indexOf. Both sides are uppercased,
    				// so case is ignored. A result of 0 or more means found.
    				boolean busca1 = super.getFiltroCodigo() && indexOf(wrapperCliente.getData().getIdClienteExterno().toUpperCase().getBytes(CHARSET), byBusca)>=0;
    				try {
    					boolean busca2;
    					boolean busca3;
                        
        				// FISICA clients match on name and CPF. Any other type is cast to
        				// PessoaJuridica and matches on corporate name and CNPJ.
        				if (wrapperCliente.getData().getPessoa().getTipoPessoa() == TipoPessoa.FISICA){
        	                PessoaFisica pessoaFisica = (PessoaFisica) wrapperCliente.getData().getPessoa();
                            busca2 = super.getFiltroNome() && indexOf(pessoaFisica.getNome().toUpperCase().getBytes(CHARSET), byBusca)>=0;
                            busca3 = super.getFiltroCPFCNPJ() && indexOf(pessoaFisica.getCpf().getCpfSemFormatacao().toUpperCase().getBytes(CHARSET), byBuscaSemFormatacao)>=0;
        				} else{
        	                PessoaJuridica pessoaJuridica = (PessoaJuridica) wrapperCliente.getData().getPessoa();
                            busca2 = super.getFiltroNome() && indexOf(pessoaJuridica.getRazaoSocial().toUpperCase().getBytes(CHARSET), byBusca)>=0;
                            busca3 = super.getFiltroCPFCNPJ() && indexOf(pessoaJuridica.getCnpj().getCnpjSemFormatacao().toUpperCase().getBytes(CHARSET), byBuscaSemFormatacao)>=0;
        				}
        
        				// A client stays visible if any enabled filter matches.
        				if (busca1 || busca2 || busca3) {
    						wrapperCliente.setVisible(true);
        				} else {
    						wrapperCliente.setVisible(false);
        				}
                    } catch (Exception exception) {
    	                BradescoCommonServiceFactory.getLogManager().error(this, "Erro na busca do cotista cod:" + wrapperCliente.getData().getIdClienteExterno(), exception);
    					wrapperCliente.setVisible(false);
                    }
    			}
    		}
        }

    	// Runs for every search, including null and empty text. The visibility sort runs last.
    	this.checkListStatus(this.getListaClientes());
    	ordenarListaPorFlagSelecionado(listaClientes);
    	ordenarListaPorVisible(listaClientes);
    }
    
    
    public void refreshSelecaoCliente() {
		// Rebuilds the displayed group from the selected flags in the session list.
		listaGrupoClientes = obterListaClienteSelecionados();
	}

    
	@Override
	@SuppressWarnings("unchecked")
	public void removerTodosRegistros() {
		// Clears both the displayed group and every selected flag on the session wrappers.
		listaGrupoClientes = new ArrayList<Cliente>();
		listaClientes = (List<WrapperObject<Cliente>>) BradescoCommonServiceFactory.getObjectManager().getSessionAttribute(
					KEY_LISTA_GRUPO_CLIENTES);
		for (WrapperObject<Cliente> wrapper : listaClientes) {
			wrapper.setSelected(false);
		}
	}

    
    /**
     * Clears only the displayed group. The session flags stay set, so the next
     * refreshSelecaoCliente brings the clients back.
     */
    public void removerTodosClientes() {
        listaGrupoClientes = new ArrayList<Cliente>();
    }
    
    public void removerSelecaoCliente() {
        // idRemocao is inherited and trimmed before matching, so surrounding spaces do not prevent
        // the match.
        this.removerCliente(this.idRemocao.trim());
        this.refreshSelecaoCliente();
    }

    public void atualizarGrupoClientesSelecionada(ActionEvent event) {
        // Selects the client typed in campoChave, then refreshes the displayed group.
        this.selecionarCliente(this.campoChave.trim());
        this.refreshSelecaoCliente();
    }
    
    public String modalSelecionarMaisCliente() {
        // Reload from the session, then reset order and visibility so a previous search does not
        // carry over; returns the navigation outcome.
        refreshLista();
        resetListaClientes();
        return "infraModalSelecionarMaisCliente";
    }

    protected void resetListaClientes() {
        // Restores the external-id order that the search sorts may have changed, and makes every
        // client visible.
        Collections.sort(listaClientes, new Comparator<WrapperObject<Cliente>>(){
            public int compare(WrapperObject<Cliente> o1, WrapperObject<Cliente> o2) {
                
                String cdCliente= o1.getData().getIdClienteExterno();
                String cdCliente2 = o2.getData().getIdClienteExterno();
                return cdCliente.compareTo(cdCliente2);
            }
        });
        for (WrapperObject<Cliente> wrapCli : listaClientes) {
            wrapCli.setVisible(true);
        }
    }
    
    public List<WrapperObject<Cliente>> getListaClientes() {
        return listaClientes;
    }

    public List<Cliente> getListaGrupoClientes() {
        return listaGrupoClientes;
    }
    
    public void setListaGrupoClientes(List<Cliente> pListaGrupoClientes) {
        this.listaGrupoClientes = pListaGrupoClientes;
    }
}
