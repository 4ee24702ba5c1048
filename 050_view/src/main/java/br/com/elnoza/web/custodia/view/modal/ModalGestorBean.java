/*
 * Backs a modal for picking Gestor records. init reads the list size limit from propConfig, then
 * loads the profile's managers, sorts them by external id, wraps each in a WrapperObject and
 * stores that list in the session. Every later action re-reads the list from the session under
 * KEY_LISTA_GRUPO_GESTORES and changes the selected or visible flags on those same wrappers, so
 * the session list is the shared state. refreshSelecaoGestor copies the selected managers into
 * listaGrupoGestores. init must run first, because the other methods iterate the session list
 * without a null check.
 */
package br.com.elnoza.web.custodia.view.modal;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.PessoaFisica;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoPessoa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.PessoaJuridica;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Gestor;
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

public class ModalGestorBean extends ModalBean{

	/** Atributo serialVersionUID */
	private static final long serialVersionUID = 6354210002983969751L;
	
	/** Atributo KEY_LISTA_GRUPO_GESTORES */
	private static final String KEY_LISTA_GRUPO_GESTORES = "KEY_LISTA_GRUPO_GESTORES";
	
	/** Atributo listaGestores */
	private transient List<WrapperObject<Gestor>> listaGestores;	
	
	/** Atributo listaGrupoGestores */
	private List<Gestor> listaGrupoGestores = new ArrayList<Gestor>();
	

	/**
	 * Init modal gestor.
	 * 
	 * @param pPerfil the p perfil
	 */
	public void init(Perfil pPerfil) {
		
		PropConfig propConfig = (PropConfig) BradescoSpringUtils.getBeanById("propConfig");
		try{
			// Any exception while reading or parsing this property falls back to the inherited
			// default limit and is logged, so init always goes on to load the list.
			tamanhoListaModal = Long.parseLong(propConfig.getProperties().get("parameter.max.value.modal.gestor").toString());
		}catch(Exception ex){
			tamanhoListaModal = this.TAMANHO_MAXIMO_LISTA_DEFAULT;
			BradescoCommonServiceFactory.getLogManager().error(this,
					ex);
		}
		
		// Runs after tamanhoListaModal is set, so the limit is in place before the list exists.
		this.obterLista(pPerfil);
		
	}
	
	/**
	 * Refresh lista.
	 */
	public void refreshLista(){
		
		// The field is pointed at the list instance held in the session, so later flag changes
		// made through the field change the session state directly.
		listaGestores = (List<WrapperObject<Gestor>>) BradescoCommonServiceFactory.getObjectManager().getSessionAttribute(KEY_LISTA_GRUPO_GESTORES);
		
	}
	
	/**
	 * Obter lista.
	 * 
	 * @param pPerfil the p perfil
	 */
	@SuppressWarnings("deprecation")
	private void obterLista(Perfil pPerfil) {
				
		List<Gestor> listGestor = RelatorioFactory.getGestorService().obterListaGestor(pPerfil);
		
		//Ordenacao de Listas
		listGestor = this.ordenarPorCodigo(listGestor);
		
		listaGestores = new ArrayList<WrapperObject<Gestor>>();
				
		for (Gestor gestor : listGestor) {
			WrapperObject<Gestor> wrapper = new WrapperObject<Gestor>();
			wrapper.setData(gestor);
			listaGestores.add(wrapper);
		}
		
		// The same list instance is stored, not a copy, so later session reads return these
		// wrappers.
		BradescoCommonServiceFactory.getObjectManager().setSessionAttribute(KEY_LISTA_GRUPO_GESTORES, listaGestores);
		
	}
	
	/**
	 * Ordenar por codigo.
	 * 
	 * @param pListGestor the p list gestor
	 * @return the list
	 */
	public List<Gestor> ordenarPorCodigo(List<Gestor> pListGestor){
		BradescoCommonServiceFactory.getLogManager().info(this,
				" >> Ordenando lista de Gestores");
		// Uses the natural order of the String ids, which is case-sensitive and character by
		// character; for example "10" sorts before "9".
		Collections.sort(pListGestor, new Comparator<Gestor>(){

			public int compare(Gestor o1, Gestor o2) {
				String cdGestor = o1.getIdGestorExterno();
				String cdGestor2 = o2.getIdGestorExterno();
				return cdGestor.compareTo(cdGestor2);
			}
		});
		return pListGestor;
	}
	
	/**
	 * Obter lista gestor selecionados.
	 * 
	 * @return the list
	 */
	public List<Gestor> obterListaGestorSelecionados(){
		List<Gestor> listaGestoresSelecionados = new ArrayList<Gestor>();
		
		// Re-read from the session so that flags set by earlier selecionarGestor, removerGestor or
		// removerTodosRegistros calls are seen.
		listaGestores = (List<WrapperObject<Gestor>>) BradescoCommonServiceFactory.getObjectManager().getSessionAttribute(KEY_LISTA_GRUPO_GESTORES);
		
		// The result keeps the order of the wrapper list, which may have been re-sorted by a
		// search.
		for (WrapperObject<Gestor> wrapper : listaGestores){
			if(wrapper.isSelected()){
				listaGestoresSelecionados.add(wrapper.getData());
			}
		}
		
		return listaGestoresSelecionados;
	}
	
	/**
	 * Marcar gestores selecionados.
	 * 
	 * @param actionEvent the action event
	 */
	public void marcarGestoresSelecionados(ActionEvent actionEvent) {
		
	}
	
	/**
	 * Remover gestor.
	 * 
	 * @param pcodigo the pcodigo
	 */
	@SuppressWarnings("unchecked")
	public void removerGestor(String pcodigo) {
		listaGestores = (List<WrapperObject<Gestor>>) BradescoCommonServiceFactory.getObjectManager().getSessionAttribute(
				KEY_LISTA_GRUPO_GESTORES);
		
		for (WrapperObject<Gestor> wrapper : listaGestores) {
			// Matches the id exactly and case-sensitively and unselects only the first match; an
			// unknown code changes nothing.
			if (wrapper.getData().getIdGestorExterno().equals(pcodigo)) {
				wrapper.setSelected(false);
				break;
			}
		}
	}	
	
	/**
	 * Seleciona gestor.
	 * 
	 * @param pcodigo the pcodigo
	 */
	public void selecionarGestor(String pcodigo) {
		listaGestores = (List<WrapperObject<Gestor>>) BradescoCommonServiceFactory.getObjectManager().getSessionAttribute(
				KEY_LISTA_GRUPO_GESTORES);
		
		for (WrapperObject<Gestor> wrapper : listaGestores) {
			// Unlike removerGestor, this match ignores case, so "abc" selects a manager whose id
			// is "ABC"; only the first match is selected.
			if (wrapper.getData().getIdGestorExterno().equalsIgnoreCase(pcodigo)) {
				wrapper.setSelected(true);
				break;
			}
		}
	}		

	/**
	 * listaGestores is transient and is not written, so after deserialization it is taken again
	 * from the session, or set to an empty list if the session has none.
	 */
	private void readObject(java.io.ObjectInputStream s) throws IOException {
        try{
        	s.defaultReadObject();
        	listaGestores = (List<WrapperObject<Gestor>>) BradescoCommonServiceFactory.getObjectManager().getSessionAttribute(KEY_LISTA_GRUPO_GESTORES);
        	if (listaGestores == null){
        		listaGestores = new ArrayList<WrapperObject<Gestor>>();
        	}
        }catch(ClassNotFoundException cnfe){
            throw new IOException(cnfe);
        }
    }	
	
	/**
	 * Busca viva modal gestor.
	 * 
	 * @param actionEvent the action event
	 */
	public void buscaVivaModalGestor(ActionEvent actionEvent){
		
		listaGestores = (List<WrapperObject<Gestor>>) BradescoCommonServiceFactory.getObjectManager().getSessionAttribute(KEY_LISTA_GRUPO_GESTORES);
		if (campoBusca != null){
		    // Both the term and the fields are uppercased and compared as CHARSET bytes; indexOf
		    // returning a non-negative index counts as a match.
		    byte[] byBusca = campoBusca.toUpperCase().getBytes(CHARSET);
		    byte[] byBuscaSemFormatacao = campoBusca.toUpperCase().getBytes(CHARSET);
		    // An empty term makes every manager visible again.
		    if (byBusca.length == 0){
		    	for (WrapperObject<Gestor> wrapperGestor : this.getListaGestores()){
		    		wrapperGestor.setVisible(true);
		    	}
		    }else{
			    String campoBuscaSemFormatacao = null;
			    // Only when the CPF/CNPJ filter is on, '.', '/' and '-' are removed from the term;
			    // for example "12.345/6-7" becomes "1234567". This stripped form is compared only
			    // with the unformatted CNPJ, while CPF is matched with the original term against
			    // the formatted CPF.
			    if (super.getFiltroCPFCNPJ()){
			    	campoBuscaSemFormatacao = campoBusca.replace(".", "");
			    	campoBuscaSemFormatacao = campoBuscaSemFormatacao.replace("/", "");
			    	campoBuscaSemFormatacao = campoBuscaSemFormatacao.replace("-", "");
			        byBuscaSemFormatacao = campoBuscaSemFormatacao.toUpperCase().getBytes(CHARSET);
			    }
			    for (WrapperObject<Gestor> wrapperGestor : this.getListaGestores()){
			    	// The code match is computed outside the try block, so an error in the person
			    	// data does not affect it.
			    	boolean busca1 = super.getFiltroCodigo() && (indexOf(wrapperGestor.getData().getIdGestorExterno().toUpperCase().getBytes(CHARSET), byBusca) >= 0);
			    	try {
			        	boolean busca2;
			        	boolean busca3;
						// Any type other than FISICA is cast to PessoaJuridica; any exception in
						// this block is logged and hides that manager.
						if (wrapperGestor.getData().getPessoa().getTipoPessoa() == TipoPessoa.FISICA){
			        		PessoaFisica pessoaFisica = (PessoaFisica)wrapperGestor.getData().getPessoa();
			        		busca2 = super.getFiltroNome() && (indexOf(pessoaFisica.getNome().toUpperCase().getBytes(CHARSET), byBusca) >= 0);
			        		busca3 = super.getFiltroCPFCNPJ() && (indexOf(pessoaFisica.getCpf().getCpfFormatado().toUpperCase().getBytes(CHARSET), byBusca) >= 0);
			        	}else{
			        		PessoaJuridica pessoaJuridica = (PessoaJuridica)wrapperGestor.getData().getPessoa();
			        		busca2 = super.getFiltroNome() && (indexOf(pessoaJuridica.getRazaoSocial().toUpperCase().getBytes(CHARSET), byBusca) >= 0);
			        		busca3 = super.getFiltroCPFCNPJ() && (indexOf(pessoaJuridica.getCnpj().getCnpjSemFormatacao().toUpperCase().getBytes(CHARSET), byBuscaSemFormatacao) >= 0);
			        		
			        	}	
						// A manager is visible when any enabled filter matches.
						if(busca1 || busca2 || busca3){
				        	wrapperGestor.setVisible(true);
				        }else{
				        	wrapperGestor.setVisible(false);
				        }										    	
					} catch (Exception e) {
						BradescoCommonServiceFactory.getLogManager().error(this, "Erro na busca do gestor cod:" + wrapperGestor.getData().getIdGestorExterno(), e);
						wrapperGestor.setVisible(false);
					}
			    }
		    }
		}
		// After filtering, the list status is checked, then the list is sorted by the selected
		// flag and then by visibility, in that order.
		checkListStatus(this.getListaGestores());
		ordenarListaPorFlagSelecionado(listaGestores);
		ordenarListaPorVisible(listaGestores);		
	}
	
	/**
	 * Refresh selecao gestor.
	 */
	public void refreshSelecaoGestor(){
		
		// Rebuilds the chosen group from the session flags, so it follows every select or remove
		// call.
		listaGrupoGestores = obterListaGestorSelecionados();
		checkListStatus(listaGestores);
		
	}
	
	/**
	 * Remover todos registros.
	 * 
	 * @see br.com.elnoza.web.custodia.view.modal.ModalBean#removerTodosRegistros()
	 */
	@SuppressWarnings("unchecked")
	public void removerTodosRegistros(){
		// Clears both the chosen group and every selected flag in the session list.
		listaGrupoGestores = new ArrayList<Gestor>();
		listaGestores =  (List<WrapperObject<Gestor>>)BradescoCommonServiceFactory.getObjectManager().getSessionAttribute(KEY_LISTA_GRUPO_GESTORES);
		for(WrapperObject<Gestor> wo : listaGestores){
			wo.setSelected(false);
		}		
	}
	
	/**
	 * Remover selecao gestor.
	 */
	public void removerSelecaoGestor(){
		// idRemocao comes from ModalBean and is trimmed so that padding does not stop the exact
		// match in removerGestor.
		this.removerGestor(idRemocao.trim());
		this.refreshSelecaoGestor();
	}
	
	/**
	 * Atualizar grupo gestores selecionada.
	 * 
	 * @param event the event
	 */
	public void atualizarGrupoGestoresSelecionada(ActionEvent event){		
		// campoChave comes from ModalBean and is trimmed before the case-insensitive lookup.
		this.selecionarGestor(campoChave.trim());
		this.refreshSelecaoGestor();
	}
	
	
	/**
	 * Modal selecionar mais gestor.
	 * 
	 * @return the string
	 */
	public String modalSelecionarMaisGestor(){
		// Reloads the list, restores code order and visibility, which drops any earlier search
		// filter, and returns the navigation outcome for the modal.
		this.refreshLista();
		resetListaGestores();
		this.checkListStatus(this.getListaGestores());
		return "infraModalSelecionarMaisGestor";
	}


	/**
	 * Reset lista grupo gestores.
	 */
	protected void resetListaGestores() {
		// Sorts the session list in place by external id, undoing the order left by
		// buscaVivaModalGestor.
		Collections.sort(this.listaGestores, new Comparator<WrapperObject<Gestor>>(){

			public int compare(WrapperObject<Gestor> o1, WrapperObject<Gestor> o2) {
				String cdGestor = o1.getData().getIdGestorExterno();
				String cdGestor2 = o2.getData().getIdGestorExterno();
				return cdGestor.compareTo(cdGestor2);
			}
		});
		
		for(WrapperObject wrapGest : this.listaGestores){			
			wrapGest.setVisible(true);
		}
	}	


	/**
	 * Get: listaGestores.
	 * 
	 * @return listaGestores
	 */
	public List<WrapperObject<Gestor>> getListaGestores() {
		// Each call re-reads the session, so the page always gets the current session list.
		refreshLista();
		return listaGestores;
	}

	
	/**
	 * Get: listaGrupoGestores.
	 * 
	 * @return listaGrupoGestores
	 */
	public List<Gestor> getListaGrupoGestores() {
		return listaGrupoGestores;
	}

	
	/**
	 * Set: listaGrupoGestores.
	 * 
	 * @param pListaGrupoGestores the lista grupo gestores
	 */
	public void setListaGrupoGestores(List<Gestor> pListaGrupoGestores) {
		listaGrupoGestores = pListaGrupoGestores;
	}
}
