/*
 * Feeds a shareholder-selection modal whose list is loaded in the background. The obterLista
 * overloads only start a load keyed by the HTTP session id. recuperarListaCotistaPrePopulada waits
 * for that load, then sorts, wraps and stores the results in the session. Nearly every operation
 * fetches the list through that method, so selection flags live on the session wrappers. Whenever
 * the wait yields data, a freshly wrapped list replaces the stored one. When it yields null, the
 * stored list is reused. Searches delegate matching to CotistaRaw methods, and selections are
 * converted into Cotista objects with a person built from raw fields.
 */
package br.com.elnoza.web.custodia.view.modal;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Pessoa;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.PessoaFisica;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoPessoa;
import br.com.elnoza.web.custodia.service.business.dadoscotista.DadosCotistaFactory;
import br.com.elnoza.web.custodia.service.business.dadoscotista.bean.CotistaRaw;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.PessoaJuridica;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.faces.event.ActionEvent;

public class ModalCotistaAsyncBean extends ModalCotistaBean {

    
	private static final long serialVersionUID = 2003169369732144327L;
	
    /**
     * Session key holding the wrapped raw shareholder list shared by all methods here.
     */
    private static final String KEY_LISTA_GRUPO_COTISTAS = "KEY_LISTA_GRUPO_COTISTAS";
    
    /**
     * Transient. readObject and recuperarListaCotistaPrePopulada reassign it from the session.
     */
    private transient List<WrapperObject<CotistaRaw>> listaCotistas;

    /**
     * Converted Cotista objects shown as the current selection, rebuilt by refreshSelecaoCotista.
     */
    private List<Cotista> listaGrupoCotistas = new ArrayList<Cotista>();
	
	@Override
	public void refreshLista() {
		// Fetches the list through the wait, then makes every entry visible.
		listaCotistas = recuperarListaCotistaPrePopulada();

		//make all available since the wait action will always get all cotista datas
		for (WrapperObject<CotistaRaw> item: listaCotistas) {
			item.setVisible(true);
		}
			// Status flags are set here directly. A list larger than tamanhoListaModal is flagged
			// as excess, e.g. 501 entries against a limit of 500.
			int count = listaCotistas.size();
			setListaVazia(count == 0);
			setListaExcessoRegistros(count > tamanhoListaModal);
	}
	
    /**
     * @param pPerfil
     */
    @Override
	protected void obterLista(Perfil pPerfil) {
    	// Only starts the load. The session id is the key that the later wait uses to find the
    	// result.
    	DadosCotistaFactory.getCotistaService().callObterListaCotistaAssinc(BradescoCommonServiceFactory.getObjectManager().getRequestAssociada().getSession().getId(), pPerfil);
    }
    /**
     * @param pPerfil
     * @param empresa
     */
    @Override
    protected void obterLista(Perfil pPerfil, Empresa empresa) {
        DadosCotistaFactory.getCotistaService().callObterListaCotistaAssinc(BradescoCommonServiceFactory.getObjectManager().getRequestAssociada().getSession().getId(), pPerfil, empresa);
    }
    
    @Override
	protected void obterLista(Perfil pPerfil, String xmlEmpresas, boolean usuarioDAC) {
		// usuarioDAC selects the DAC variant of the asynchronous call. Both variants are keyed by
		// the same session id.
		if (usuarioDAC){
	    	DadosCotistaFactory.getCotistaService().callObterListaCotistaDACAssinc(BradescoCommonServiceFactory.getObjectManager().getRequestAssociada().getSession().getId(), 
					pPerfil, xmlEmpresas );
			
		}else{
		    DadosCotistaFactory.getCotistaService().callObterListaCotistaAssinc(BradescoCommonServiceFactory.getObjectManager().getRequestAssociada().getSession().getId(), 
					pPerfil, xmlEmpresas );
		}
	}
    
    /**
     * Ordena a lista de cotistas pelo codigo externo
     * 
     * @param listCotista
     * @return a propria lista, ordenada
     */
    public List<CotistaRaw> ordenarPorCodigoRaw(List<CotistaRaw> listCotista) {
        BradescoCommonServiceFactory.getLogManager().info(this, " >> Ordenando lista de Cotistas");
        //fazendo a ordenacao dos registros 
        Collections.sort(listCotista, new Comparator<CotistaRaw>(){
            public int compare(CotistaRaw o1, CotistaRaw o2) {
            	// Ordering is delegated to CotistaRaw.compareIdCotistaExterno.
            	return o1.compareIdCotistaExterno(o2);
            }
        });
        return listCotista;
    }
    


    @Override
	public List<Cotista> obterListaCotistaSelecionados() {
        List<Cotista> listaCotistasSelecionados = new ArrayList<Cotista>();
    	// Fetches the list through the wait. The selected flags therefore belong to the currently
    	// stored wrappers.
    	listaCotistas = recuperarListaCotistaPrePopulada();
        for (WrapperObject<CotistaRaw> wrapper : listaCotistas) {
            if (wrapper.isSelected()) { 
        		
                CotistaRaw cotistaRaw = wrapper.getData();
                // Each selected raw entry becomes a new Cotista carrying only ids and the person
                // fields copied below.
                Cotista cotista = new Cotista();
                Pessoa pessoa = null;
                cotista.setIdCotista(cotistaRaw.getIdCotista());
                cotista.setIdCotistaExterno(cotistaRaw.getIdCotistaExterno());
                
                // JURIDICA entries get a PessoaJuridica with corporate name and CNPJ. Every other
                // type gets a PessoaFisica with name and CPF.
                if (cotistaRaw.getTipoPessoa() == TipoPessoa.JURIDICA) {
                	PessoaJuridica pessoaJuridica = new PessoaJuridica();
                	pessoaJuridica.setRazaoSocial(cotistaRaw.getRazaoSocial());
                	pessoa = pessoaJuridica;
                	pessoa.setTipoPessoa(TipoPessoa.JURIDICA);
                	pessoaJuridica.setCnpj(cotistaRaw.getCnpj());		
                } else {
                	PessoaFisica pessoaFisica = new PessoaFisica();
                	pessoaFisica.setNome(cotistaRaw.getNome());
                	pessoa = pessoaFisica;
                	pessoa.setTipoPessoa(TipoPessoa.FISICA);
                	pessoaFisica.setCpf(cotistaRaw.getCpf());		
                }
                cotista.setPessoa(pessoa);
                listaCotistasSelecionados.add(cotista);
            }
        }
        return listaCotistasSelecionados;
    }

    

    @Override
	public void marcarCotistasSelecionados(ActionEvent actionEvent) {
        
    }
    
    @Override
	public void removerCotista(String codigo) {
		// Encoded with CotistaRaw.CHARSET and not uppercased, unlike selecionarCotista, so the
		// comparison sees the code exactly as given.
		byte[] byCodigo = codigo.getBytes(CotistaRaw.CHARSET);
        listaCotistas = recuperarListaCotistaPrePopulada();
        for(WrapperObject<CotistaRaw> wrapper : listaCotistas) {
            // A result of 0 means the external ids are equal. Only the first match is unselected.
            if (wrapper.getData().compareIdCotistaExterno(byCodigo, 0, byCodigo.length) == 0) {
                wrapper.setSelected(false);
                break;
            }
        }
    }
    
    @Override
	public void selecionarCotista(String codigo) {
    	BradescoCommonServiceFactory.getLogManager().debug(this, "timing- selecionarCotista - entrando");
    	// Start time for the elapsed-milliseconds debug log written on exit.
    	long inicio = System.currentTimeMillis();
    	
    	// Uppercased before encoding, so codes are compared in uppercase form.
    	byte[] byCodigo = codigo.toUpperCase().getBytes(CotistaRaw.CHARSET);
    	
    	listaCotistas = recuperarListaCotistaPrePopulada();
    	// In single-selection mode, every flag and the displayed group are cleared before the new
    	// code is marked.
    	if (getSelecaoMultipla() == false) {
    		removerTodosRegistros();
        }
     for(WrapperObject<CotistaRaw> wrapper : listaCotistas) {
    	 	if (wrapper.getData().compareIdCotistaExterno(byCodigo, 0, byCodigo.length) == 0) {
            wrapper.setSelected(true);
            break;
        }
     }
 	BradescoCommonServiceFactory.getLogManager().debug(this, "timing- selecionarCotista - saindo: " + (System.currentTimeMillis() - inicio) + "ms");

        
    }
    
    @SuppressWarnings("unchecked")
    private void readObject(ObjectInputStream s) throws IOException {
        try {
            // Restores non-serialized state by reattaching the session list, using an empty list
            // when none is stored.
            s.defaultReadObject();

            listaCotistas = recuperarListaCotistaPrePopulada();
            if (listaCotistas == null) {
            	listaCotistas = new ArrayList<WrapperObject<CotistaRaw>>();
            }
        } catch (ClassNotFoundException cnfe) {
            // Wrapped because the signature only allows IOException.
            throw new IOException(cnfe);
        }
    }
    
    /**
	 * Metodo que faz um BUSCA VIVA na modal
	 */
    @Override
    @SuppressWarnings("nls")
	public void buscaVivaModalCotista(ActionEvent actionEvent) {
    	BradescoCommonServiceFactory.getLogManager().debug(this, "timing- buscaVivaModalCotista - entrando");
    	long inicio = System.currentTimeMillis();
    	// Any error outside the per-entry handling is logged and ends the search early. The timing
    	// log below still runs.
    	try {
        	if (campoBusca!=null) {
    			// Filtering works on the current field without calling the wait, so it sees the
    			// list from the last refresh.
    			byte[] byBusca = campoBusca.toUpperCase().getBytes(CHARSET);
    			byte[] byBuscaSemFormatacao = campoBusca.toUpperCase().getBytes(CHARSET);
        		
        		// An empty search shows every entry.
        		if (byBusca.length == 0) {
        		
        			for (WrapperObject<CotistaRaw> wrapperCotista : listaCotistas) {
        				wrapperCotista.setVisible(true);
        			}
        		} else {
        			String campoBuscaSemFormatacao = null;
        			if (super.getFiltroCPFCNPJ()) {
        				// Removes '.', '/' and '-' so a formatted CPF/CNPJ such as
        				// "12.345.678/0001-90" is searched as "12345678000190".
        				campoBuscaSemFormatacao = campoBusca.replace(".", "");
        				campoBuscaSemFormatacao = campoBuscaSemFormatacao.replace("/", "");
        				campoBuscaSemFormatacao = campoBuscaSemFormatacao.replace("-", "");
        				byBuscaSemFormatacao = campoBuscaSemFormatacao.toUpperCase().getBytes(CHARSET);
        			}
        			
        			//percorre a lista de cotistas exibindo apenas os que contem o texto buscado
        			for (WrapperObject<CotistaRaw> wrapperCotista : listaCotistas) {
        				try {
            				// Code and name use the uppercased search bytes. The identifier match
            				// uses the unformatted bytes.
            				boolean busca1 = super.getFiltroCodigo() && wrapperCotista.getData().matchCodigo(byBusca);
            				boolean busca2 = super.getFiltroNome() && wrapperCotista.getData().matchNome(byBusca);
            				boolean busca3 = super.getFiltroCPFCNPJ() && wrapperCotista.getData().matchIdentificador(byBuscaSemFormatacao);
                			
            				if (busca1 || busca2 || busca3) {
            					wrapperCotista.setVisible(true);
            				} else {
            					wrapperCotista.setVisible(false);
            				}
        				} catch (Exception exception) {
        	                BradescoCommonServiceFactory.getLogManager().error(this, "Erro na busca do cotista cod:" + wrapperCotista.getData().getIdCotistaExterno(), exception);
        					wrapperCotista.setVisible(false);
        				}
        			}
        		}
            }

        	// The status check and the two sorts run for null, empty and non-empty searches alike.
        	this.checkListStatus(this.getListaCotistas());
        	ordenarListaPorFlagSelecionado(listaCotistas);
        	ordenarListaPorVisible(listaCotistas);
		} catch (Exception exception) {
			BradescoCommonServiceFactory.getLogManager().error(this,
					"Erro no processamento da lista de cotistas.", exception);
		}
		BradescoCommonServiceFactory.getLogManager().debug(this, "timing- buscaVivaModalCotista - saindo: " + (System.currentTimeMillis() - inicio) + "ms");
    }

    @Override
	public void refreshSelecaoCotista() {
		// In single-selection mode, campoChave is set to the external id of the first selected
		// shareholder so the field shows the current choice.
		listaGrupoCotistas = obterListaCotistaSelecionados();
		if (!getSelecaoMultipla() && listaGrupoCotistas.size() != 0) {
			campoChave = listaGrupoCotistas.get(0).getIdCotistaExterno();
		}
	}
    
    @Override
	public void removerTodosRegistros() {
		// Clears the displayed group and every selected flag on the stored wrappers.
		listaGrupoCotistas = new ArrayList<Cotista>();
		listaCotistas = recuperarListaCotistaPrePopulada(); 
		for (WrapperObject<CotistaRaw> wrapper : listaCotistas) {
			wrapper.setSelected(false);
		}
	}
    
    
    @Override
	public void removerTodosCotistas() {
        // Clears only the displayed group. The wrapper flags remain, so refreshSelecaoCotista
        // restores them.
        listaGrupoCotistas = new ArrayList<Cotista>();
    }
    
    @Override
	public void removerSelecaoCotista() {
        // Unselects the trimmed idRemocao, then rebuilds the displayed group.
        this.removerCotista(this.idRemocao.trim());
        this.refreshSelecaoCotista();
    }
    
    @Override
	public void atualizarGrupoCotistasSelecionada(ActionEvent event) {
        // Selects the trimmed campoChave, then rebuilds the displayed group, which also rewrites
        // campoChave in single-selection mode.
        this.selecionarCotista(this.campoChave.trim());
        this.refreshSelecaoCotista();
    }
    
    @Override
	public String modalSelecionarMaisCotista() {
        // refreshLista already makes every entry visible, so the reset below only restores id
        // order before returning the navigation outcome.
        refreshLista();
        resetListaCotistas();
        return "infraModalSelecionarMaisCotista"; //$NON-NLS-1$
    }
    
    @Override
	protected void resetListaCotistas() {
        // Sorts the current field in place by external id, undoing the selected/visible ordering
        // left by a search.
        Collections.sort(listaCotistas, new Comparator<WrapperObject<CotistaRaw>>(){
            public int compare(WrapperObject<CotistaRaw> o1, WrapperObject<CotistaRaw> o2) {
                return o1.getData().compareIdCotistaExterno(o2.getData());
            }
        });
    }

    
    
	@Override
	public List<?> getListaCotistas() {
		return listaCotistas;
	}
    
    @Override
	public List<Cotista> getListaGrupoCotistas() {
        return listaGrupoCotistas;
    }
    
    @Override
	public void setListaGrupoCotistas(List<Cotista> pListaGrupoCotistas) {
        this.listaGrupoCotistas = pListaGrupoCotistas;
    }
    /**
     * Aguarda a carga assincrona dos cotistas e, quando ela traz dados, guarda a lista na sessao.
     *
     * @return a lista de cotistas guardada na sessao
     */
    @SuppressWarnings("unchecked")
    protected List<WrapperObject<CotistaRaw>> recuperarListaCotistaPrePopulada() {
    	
    	BradescoCommonServiceFactory.getLogManager().debug(this, "timing- waitObterListaCotistaAssinc - entrando");
    	long inicio = System.currentTimeMillis();
    	
		// Blocks until the background load for this session id answers. The time spent is logged.
		List<CotistaRaw> listCotista = DadosCotistaFactory.getCotistaService().waitObterListaCotistaAssinc(BradescoCommonServiceFactory.getObjectManager().getRequestAssociada().getSession().getId());
		
		BradescoCommonServiceFactory.getLogManager().debug(this, "timing- waitObterListaCotistaAssinc - saindo: " + (System.currentTimeMillis() - inicio) + "ms");

		
    	// Only a non-null result replaces the stored list. The new wrappers start with default
    	// flags, so earlier selection marks are lost in that case.
    	if (listCotista != null) {
    		listCotista = ordenarPorCodigoRaw(listCotista);
    		listaCotistas = new ArrayList<WrapperObject<CotistaRaw>>();
    		for (CotistaRaw cotista : listCotista) {
    			WrapperObject<CotistaRaw> wrapper = new WrapperObject<CotistaRaw>();
    			wrapper.setData(cotista);
    			listaCotistas.add(wrapper);
    		}
    		BradescoCommonServiceFactory.getObjectManager().setSessionAttribute(KEY_LISTA_GRUPO_COTISTAS, listaCotistas);
    	}
		// Returns whatever the session holds, either the list just stored or an earlier one.
		return (List<WrapperObject<CotistaRaw>>) BradescoCommonServiceFactory.getObjectManager().
    				getSessionAttribute(KEY_LISTA_GRUPO_COTISTAS);
	}
}
