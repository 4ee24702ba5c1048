/*
 * Backs a modal for picking Operador records. init reads the list size limit from propConfig and
 * loads the profile's operators. A null result from the service becomes an empty list; otherwise
 * the operators are sorted by external code and wrapped in WrapperObject instances. That wrapper
 * list is stored in the session under KEY_LISTA_GRUPO_OPERADORES. All other actions re-read that
 * session list and change the selected or visible flags on its wrappers, and
 * refreshSelecaoOperador copies the selected operators into listaGrupoOperadores. init must run
 * first, because the other methods iterate the session list without a null check.
 */
package br.com.elnoza.web.custodia.view.modal;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.PessoaFisica;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoPessoa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.PessoaJuridica;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Operador;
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

public class ModalOperadorBean extends ModalBean{

	/** Atributo serialVersionUID */
	private static final long serialVersionUID = 6354210002983969751L;
	
	/** Atributo KEY_LISTA_GRUPO_OPERADORES. */
	private static final String KEY_LISTA_GRUPO_OPERADORES = "KEY_LISTA_GRUPO_OPERADORES";
	
	/** Atributo listaOperadores */
	private transient List<WrapperObject<Operador>> listaOperadores;	
	
	/** Atributo listaGrupoOperadores */
	private List<Operador> listaGrupoOperadores = new ArrayList<Operador>();
	

	/**
	 * Init modal operador.
	 *
	 * @param pPerfil the p perfil
	 */
	public void init(Perfil pPerfil) {
			
		PropConfig propConfig = (PropConfig) BradescoSpringUtils.getBeanById("propConfig");
		try{
			// Any exception while reading or parsing this property is logged and falls back to the
			// inherited default limit, so loading still happens.
			tamanhoListaModal = Long.parseLong(propConfig.getProperties().get("parameter.max.value.modal.operador").toString());
		}catch(Exception ex){
			tamanhoListaModal = this.TAMANHO_MAXIMO_LISTA_DEFAULT;
			BradescoCommonServiceFactory.getLogManager().error(this,
					ex);
		}
		
		// Runs after tamanhoListaModal is set.
		this.obterLista(pPerfil);
		
	}
	
	/**
	 * Refresh lista.
	 */
	public void refreshLista(){
		
		// The field refers to the same list instance held in the session, so flag changes through
		// it alter the session state.
		listaOperadores = (List<WrapperObject<Operador>>) BradescoCommonServiceFactory.getObjectManager().getSessionAttribute(KEY_LISTA_GRUPO_OPERADORES);
		
		// Every refresh, including each getListaOperadores call, also runs the inherited status
		// check on the list.
		super.checkListStatus(listaOperadores);
		
	}
	
	/**
	 * Obter lista.
	 *
	 * @param perfil the perfil
	 */
	@SuppressWarnings("deprecation")
	private void obterLista(Perfil perfil) {
				
		// This local variable shadows the field, so the field is reached through this. in the rest
		// of the method.
		List<Operador> listaOperadores = RelatorioFactory.getOperadorService().obterListaOperadores(perfil);
		
		//Ordenacao de Listas
		if(listaOperadores != null){
			// Sorting is skipped for a null result, and the wrapping loop below is skipped too, so
			// an empty wrapper list is stored.
			listaOperadores = this.ordenarPorCodigo(listaOperadores);
		}
		
		this.listaOperadores = new ArrayList<WrapperObject<Operador>>();
				
		if(listaOperadores != null){
			for (Operador operador : listaOperadores) {
				WrapperObject<Operador> wrapper = new WrapperObject<Operador>();
				wrapper.setData(operador);
				this.listaOperadores.add(wrapper);
			}
		}
		
		// Stores the wrapper list itself, not a copy, as the shared session state.
		BradescoCommonServiceFactory.getObjectManager().setSessionAttribute(KEY_LISTA_GRUPO_OPERADORES, this.listaOperadores);
		
	}
	
	/**
	 * Ordenar por codigo.
	 *
	 * @param listOperador the list operador
	 * @return the list
	 */
	public List<Operador> ordenarPorCodigo(List<Operador> listOperador){
		BradescoCommonServiceFactory.getLogManager().info(this,
				" >> Ordenando lista de Operadores");
		// Sorts in place by the natural String order of getCodigoExterno, which is case-sensitive;
		// for example "A1" sorts before "a1". The same list is returned.
		Collections.sort(listOperador, new Comparator<Operador>(){

			public int compare(Operador o1, Operador o2) {
				String cdOperador = o1.getCodigoExterno();
				String cdOperador2 = o2.getCodigoExterno();
				return cdOperador.compareTo(cdOperador2);
			}
		});
		return listOperador;
	}
	
	/**
	 * Obter lista operador selecionados.
	 *
	 * @return the list
	 */
	public List<Operador> obterListaOperadorSelecionados(){
		List<Operador> listaOperadoresSelecionados = new ArrayList<Operador>();
		
		// Re-read from the session so flags set by other calls are included; the result follows
		// the wrapper list's current order.
		this.listaOperadores = (List<WrapperObject<Operador>>) BradescoCommonServiceFactory.getObjectManager().getSessionAttribute(KEY_LISTA_GRUPO_OPERADORES);
		
		for (WrapperObject<Operador> wrapper : this.listaOperadores){
			if(wrapper.isSelected()){
				listaOperadoresSelecionados.add(wrapper.getData());
			}
		}
		
		return listaOperadoresSelecionados;
	}
	
	/**
	 * Marcar operadores selecionados.
	 *
	 * @param actionEvent the action event
	 */
	public void marcarOperadoresSelecionados(ActionEvent actionEvent) {
		
	}
	
	/**
	 * Remover operador.
	 *
	 * @param pcodigo the pcodigo
	 */
	@SuppressWarnings("unchecked")
	public void removerOperador(String pcodigo) {
		this.listaOperadores = (List<WrapperObject<Operador>>) BradescoCommonServiceFactory.getObjectManager().getSessionAttribute(
				KEY_LISTA_GRUPO_OPERADORES);
		
		for (WrapperObject<Operador> wrapper : this.listaOperadores) {
			// Matches the code exactly and case-sensitively and unselects only the first match; an
			// unknown code changes nothing.
			if (wrapper.getData().getCodigoExterno().equals(pcodigo)) {
				wrapper.setSelected(false);
				break;
			}
		}
	}	
	
	/**
	 * Seleciona operador.
	 *
	 * @param pcodigo the pcodigo
	 */
	public void selecionarOperador(String pcodigo) {
		this.listaOperadores = (List<WrapperObject<Operador>>) BradescoCommonServiceFactory.getObjectManager().getSessionAttribute(
				KEY_LISTA_GRUPO_OPERADORES);
		
		for (WrapperObject<Operador> wrapper : this.listaOperadores) {
			// This match ignores case, unlike removerOperador, and selects only the first matching
			// operator.
			if (wrapper.getData().getCodigoExterno().equalsIgnoreCase(pcodigo)) {
				wrapper.setSelected(true);
				break;
			}
		}
	}		

	/**
	 * Read object.
	 *
	 * @param s the s
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	private void readObject(java.io.ObjectInputStream s) throws IOException {
        // listaOperadores is transient, so after deserialization it is re-read from the session,
        // or set to an empty list if the session has none.
        try{
        	s.defaultReadObject();
        	this.listaOperadores = (List<WrapperObject<Operador>>) BradescoCommonServiceFactory.
        			getObjectManager().getSessionAttribute(KEY_LISTA_GRUPO_OPERADORES);
        	if (this.listaOperadores == null){
        		this.listaOperadores = new ArrayList<WrapperObject<Operador>>();
        	}
        }catch(ClassNotFoundException cnfe){
            throw new IOException(cnfe);
        }
    }	
	
	/**
	 * Busca viva modal operador.
	 *
	 * @param actionEvent the action event
	 */
	public void buscaVivaModalOperador(ActionEvent actionEvent){
		
		this.listaOperadores = (List<WrapperObject<Operador>>) BradescoCommonServiceFactory.getObjectManager().getSessionAttribute(KEY_LISTA_GRUPO_OPERADORES);
		if (campoBusca != null){
		    // The term and the compared fields are uppercased and turned into CHARSET bytes; a
		    // non-negative indexOf result counts as a match.
		    byte[] byBusca = campoBusca.toUpperCase().getBytes(CHARSET);
		    byte[] byBuscaSemFormatacao = campoBusca.toUpperCase().getBytes(CHARSET);
		    // An empty term makes every operator visible.
		    if (byBusca.length == 0){
		    	for (WrapperObject<Operador> wrapperOperador : this.getListaOperadores()){
		    		wrapperOperador.setVisible(true);
		    	}
		    }else{
			    String campoBuscaSemFormatacao = null;
			    // With the CPF/CNPJ filter on, '.', '/' and '-' are removed; for example "1.2/3-4"
			    // becomes "1234". Only the unformatted CNPJ is compared with this form, while the
			    // formatted CPF uses the original term.
			    if (super.getFiltroCPFCNPJ()){
			    	campoBuscaSemFormatacao = campoBusca.replace(".", "");
			    	campoBuscaSemFormatacao = campoBuscaSemFormatacao.replace("/", "");
			    	campoBuscaSemFormatacao = campoBuscaSemFormatacao.replace("-", "");
			        byBuscaSemFormatacao = campoBuscaSemFormatacao.toUpperCase().getBytes(CHARSET);
			    }
			    for (WrapperObject<Operador> wrapperOperador : this.getListaOperadores()){
			    	// Computed outside the try block, so it does not depend on the person data.
			    	boolean busca1 = super.getFiltroCodigo() && (indexOf(wrapperOperador.getData().
			    			getCodigoExterno().toUpperCase().getBytes(CHARSET), byBusca) >= 0);
			    	try {
			        	boolean busca2;
			        	boolean busca3;
			        	// Any type other than FISICA is cast to PessoaJuridica.
			        	if (wrapperOperador.getData().getPessoa().getTipoPessoa() == TipoPessoa.FISICA){
			        		PessoaFisica pessoaFisica = (PessoaFisica)wrapperOperador.getData().getPessoa();
			        		busca2 = super.getFiltroNome() && (indexOf(pessoaFisica.getNome().
			        				toUpperCase().getBytes(CHARSET), byBusca) >= 0);
			        		busca3 = super.getFiltroCPFCNPJ() && (indexOf(pessoaFisica.getCpf().getCpfFormatado().
			        				toUpperCase().getBytes(CHARSET), byBusca) >= 0);
			        	}else{
			        		PessoaJuridica pessoaJuridica = (PessoaJuridica)wrapperOperador.getData().getPessoa();
			        		busca2 = super.getFiltroNome() && (indexOf(pessoaJuridica.getRazaoSocial().
			        				toUpperCase().getBytes(CHARSET), byBusca) >= 0);
			        		busca3 = super.getFiltroCPFCNPJ() && (indexOf(pessoaJuridica.getCnpj().
			        				getCnpjSemFormatacao().toUpperCase().getBytes(CHARSET), byBuscaSemFormatacao) >= 0);
			        		
			        	}	
			        	
					// Visible when any enabled filter matches.
					if(busca1 || busca2 || busca3){
				        	wrapperOperador.setVisible(true);
				        }else{
				        	wrapperOperador.setVisible(false);
				        }										    	
					} catch (Exception e) {
							// Here the exception is only logged; the operator's visible flag keeps
							// its previous value.
							BradescoCommonServiceFactory.getLogManager().error(this, "Erro na busca do operador cod:" 
													+ wrapperOperador.getData().getCodigoExterno(), e);
						}
			    }
		    }
		}
		// After filtering, the list status is checked, then the list is sorted by the selected
		// flag and then by visibility, in that order.
		checkListStatus(this.getListaOperadores());
		ordenarListaPorFlagSelecionado(listaOperadores);
		ordenarListaPorVisible(listaOperadores);		
	}
	
	/**
	 * Refresh selecao operador.
	 */
	public void refreshSelecaoOperador(){
		
		// Rebuilds the chosen group from the session flags.
		listaGrupoOperadores = obterListaOperadorSelecionados();
		checkListStatus(listaOperadores);
		
	}
	
	/*
	 * (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.view.modal.ModalBean#removerTodosRegistros()
	 */
	@SuppressWarnings("unchecked")
	public void removerTodosRegistros(){
		// Empties the chosen group and unselects every wrapper in the session list.
		listaGrupoOperadores = new ArrayList<Operador>();
		listaOperadores =  (List<WrapperObject<Operador>>)BradescoCommonServiceFactory.getObjectManager().
														getSessionAttribute(KEY_LISTA_GRUPO_OPERADORES);
		for(WrapperObject<Operador> wo : listaOperadores){
			wo.setSelected(false);
		}		
	}
	
	/**
	 * Remover selecao operador.
	 */
	public void removerSelecaoOperador(){
		// idRemocao from ModalBean is trimmed before the exact-match removal, and the group is
		// rebuilt afterwards.
		this.removerOperador(idRemocao.trim());
		this.refreshSelecaoOperador();
	}
	
	/**
	 * Atualizar grupo operadores selecionada.
	 *
	 * @param event the event
	 */
	public void atualizarGrupoOperadoresSelecionada(ActionEvent event){		
		// campoChave from ModalBean is trimmed before the case-insensitive selection, and the
		// group is rebuilt afterwards.
		this.selecionarOperador(campoChave.trim());
		this.refreshSelecaoOperador();
	}
	
	
	/**
	 * Modal selecionar mais operador.
	 *
	 * @return the string
	 */
	public String modalSelecionarMaisOperador(){
		// refreshLista already runs the status check, so none is repeated here; the reset then
		// restores code order and makes every operator visible, which clears any earlier search.
		this.refreshLista();
		this.resetListaOperadores();
		return "infraModalSelecionarMaisOperador";
	}


	/**
	 * Reset lista operadores.
	 */
	protected void resetListaOperadores() {
		// Sorts the session list in place by external code, undoing the order left by a search.
		Collections.sort(this.listaOperadores, new Comparator<WrapperObject<Operador>>(){

			public int compare(WrapperObject<Operador> o1, WrapperObject<Operador> o2) {
				String cdOperador = o1.getData().getCodigoExterno();
				String cdOperador2 = o2.getData().getCodigoExterno();
				return cdOperador.compareTo(cdOperador2);
			}
		});
		
		for(WrapperObject<Operador> wrapGest : this.listaOperadores){			
			wrapGest.setVisible(true);
		}
	}	


	/**
	 * Get: listaOperadores.
	 *
	 * @return listaOperadores
	 */
	public List<WrapperObject<Operador>> getListaOperadores() {
		// Each call re-reads the session and re-runs the status check through refreshLista.
		refreshLista();
		return this.listaOperadores;
	}

	
	/**
	 * Get: listaGrupoOperadores.
	 *
	 * @return listaGrupoOperadores
	 */
	public List<Operador> getListaGrupoOperadores() {
		return listaGrupoOperadores;
	}

	public void setListaGrupoOperadores(List<Operador> pListaGrupoOperadores) {
		listaGrupoOperadores = pListaGrupoOperadores;
	}
	
}
