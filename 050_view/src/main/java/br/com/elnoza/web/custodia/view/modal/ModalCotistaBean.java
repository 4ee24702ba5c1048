/*
 * Backing bean for a cotista picker modal: it loads cotistas from the back-end service, sorts them
 * by external id, wraps each in a WrapperObject carrying selected and visible flags, and stores
 * that wrapped list in the session under KEY_LISTA_GRUPO_COTISTAS. One of the init overloads must
 * run first to fill that session list. Most selection methods then re-read the list from the
 * session before changing flags. refreshSelecaoCotista copies the selected wrappers into
 * listaGrupoCotistas, the confirmed group, and refreshLista pushes that group back onto the flags
 * when the modal is reopened.
 */
package br.com.elnoza.web.custodia.view.modal;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.PessoaFisica;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoPessoa;
import br.com.elnoza.web.custodia.service.business.dadoscotista.DadosCotistaFactory;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.PessoaJuridica;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.view.bean.PropConfig;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.faces.event.ActionEvent;

public class ModalCotistaBean extends ModalBean {

	private static final long serialVersionUID = 2390931962909232384L;
	/**
	 * Session key shared by every loader, which writes the wrapped list, and by every method that
	 * reads it back.
	 */
	private static final String KEY_LISTA_GRUPO_COTISTAS = "KEY_LISTA_GRUPO_COTISTAS";
	
	/** Atributos */	
	private transient List<WrapperObject<Cotista>> listaCotistas;

	/**
	 * Confirmed selection, matched to wrappers by idCotistaExterno in refreshLista; it is
	 * replaced, not cleared in place, by the removal methods.
	 */
	private List<Cotista> listaGrupoCotistas = new ArrayList<Cotista>();
	
	/**
	 * Init.
	 *
	 * @param pPerfil the perfil
	 * @param pSelecaoMultipla the selecao multipla
	 */
	public void init(Perfil pPerfil, boolean pSelecaoMultipla){
		
		// The modal size limit is read from the propConfig bean on every init; the three init
		// overloads differ only in which obterLista they call.
		PropConfig propConfig = (PropConfig)BradescoSpringUtils.getBeanById("propConfig");
		
		// A non-numeric value, or any other failure while reading the property, falls back to
		// TAMANHO_MAXIMO_LISTA_DEFAULT and is logged, so init still loads the list.
		try{
			tamanhoListaModal = Long.parseLong(propConfig.getProperties().get("parameter.max.value.modal.cotista").toString());
		}
		catch(Exception exception){		
			tamanhoListaModal = TAMANHO_MAXIMO_LISTA_DEFAULT;
			BradescoCommonServiceFactory.getLogManager().error(this, exception);
		}
		
		// Selection mode is set before loading; loading builds fresh wrappers, so any earlier
		// selected flags are lost.
		this.setSelecaoMultipla(pSelecaoMultipla);
		this.obterLista(pPerfil);
	}
	
	/**
	 * Init.
	 *
	 * @param pPerfil the perfil
	 * @param pSelecaoMultipla the selecao multipla
	 * @param empresa the empresa
	 */
	public void init(Perfil pPerfil, boolean pSelecaoMultipla, Empresa empresa){
		
		// Same limit handling as the first overload; the list is narrowed by empresa.
		PropConfig propConfig = (PropConfig)BradescoSpringUtils.getBeanById("propConfig");

		try{
			tamanhoListaModal = Long.parseLong(propConfig.getProperties().get("parameter.max.value.modal.cotista").toString());				
		}
		catch(Exception exception){		
			tamanhoListaModal = TAMANHO_MAXIMO_LISTA_DEFAULT;
			BradescoCommonServiceFactory.getLogManager().error(this, exception);
		}
		
		this.setSelecaoMultipla(pSelecaoMultipla);
		this.obterLista(pPerfil, empresa);
	}
	
	/**
	 * Init.
	 *
	 * @param pPerfil the perfil
	 * @param pSelecaoMultipla the selecao multipla
	 * @param xmlEmpresas the xml empresas
	 * @param usuarioDAC the usuario dac
	 */
	public void init(Perfil pPerfil, boolean pSelecaoMultipla, String xmlEmpresas, boolean usuarioDAC){
		
		// Same limit handling; the list is filtered by the given company XML, and usuarioDAC picks
		// the service call.
		PropConfig propConfig = (PropConfig)BradescoSpringUtils.getBeanById("propConfig");
		
		try{
			tamanhoListaModal = Long.parseLong(propConfig.getProperties().get("parameter.max.value.modal.cotista").toString());
		}
		catch(Exception exception){		
			tamanhoListaModal = TAMANHO_MAXIMO_LISTA_DEFAULT;
			BradescoCommonServiceFactory.getLogManager().error(this, exception);
		}
		
		this.setSelecaoMultipla(pSelecaoMultipla);
		this.obterLista(pPerfil, xmlEmpresas, usuarioDAC);
	}
	
	/**
	 * Obter lista.
	 *
	 * @param pPerfil the perfil
	 * @param xmlEmpresas the xml empresas
	 * @param usuarioDAC the usuario dac
	 */
	protected void obterLista(Perfil pPerfil, String xmlEmpresas, boolean usuarioDAC) {		
		
		List<Cotista> listCotista = new ArrayList<Cotista>();
		
		// DAC users get their list from obterListaCotistaDAC, everyone else from
		// obterListaCotista, both with the same profile and XML.
		if(usuarioDAC)
			listCotista = DadosCotistaFactory.getCotistaService().obterListaCotistaDAC(pPerfil,xmlEmpresas) ;
		else
			listCotista = DadosCotistaFactory.getCotistaService().obterListaCotista(pPerfil,xmlEmpresas) ;
		
		// Sorting happens before wrapping, so the session list starts in external-id order.
		listCotista = this.ordenarPorCodigo(listCotista);
		
		// A new list replaces the old one, so all wrappers start unselected.
		this.listaCotistas =  new ArrayList<WrapperObject<Cotista>>();
				
		for (Cotista cotista : listCotista) {	
			
			WrapperObject<Cotista> wrapper = new WrapperObject<Cotista>();
			
			wrapper.setData(cotista);

			this.listaCotistas.add(wrapper);				
		}
		// Storing in the session is what later requests and readObject rely on to recover the
		// transient field.
		BradescoCommonServiceFactory.getObjectManager().setSessionAttribute(KEY_LISTA_GRUPO_COTISTAS, this.listaCotistas);
	}

	/**
	 * Refresh lista.
	 */
	public void refreshLista(){
				
		// Reads the session copy, resets it through the base class, then re-marks as selected
		// every wrapper whose id equals an id in listaGrupoCotistas; with duplicate ids in the
		// list, every copy is marked.
		this.listaCotistas = (List<WrapperObject<Cotista>>) BradescoCommonServiceFactory.getObjectManager().getSessionAttribute(KEY_LISTA_GRUPO_COTISTAS);
		
		super.clearListInit(this.listaCotistas);
		
		for (Cotista item1 : this.listaGrupoCotistas) {
			
			for (WrapperObject<Cotista> item2 : this.listaCotistas) {
				
				if(item1.getIdCotistaExterno().equals(item2.getData().getIdCotistaExterno())){
					
					item2.setSelected(true);
				}
			}
		}
	}

	/**
	 * Obter lista.
	 *
	 * @param pPerfil the perfil
	 */
	protected void obterLista(Perfil pPerfil) {
		
		//Consulta dos cotistas no back-end
		List<Cotista> listCotista = DadosCotistaFactory.getCotistaService().obterListaCotista(pPerfil) ;
		// Sorted in place before wrapping, as in the other loaders.
		listCotista = this.ordenarPorCodigo(listCotista);
		
		//Montagem do wrapperBean
		this.listaCotistas =  new ArrayList<WrapperObject<Cotista>>();
				
		for (Cotista cotista : listCotista) {	
			
			WrapperObject<Cotista> wrapper = new WrapperObject<Cotista>();
			
			wrapper.setData(cotista);

			this.listaCotistas.add(wrapper);				
		}
		
		// The session copy is the source for all later selection methods.
		BradescoCommonServiceFactory.getObjectManager().setSessionAttribute(KEY_LISTA_GRUPO_COTISTAS, this.listaCotistas);
	}

	/**
	 * Obter lista.
	 *
	 * @param pPerfil the perfil
	 * @param empresa the empresa
	 */
	protected void obterLista(Perfil pPerfil, Empresa empresa) {
		
		//Consulta dos cotistas no back-end
		List<Cotista> listCotista = DadosCotistaFactory.getCotistaService().obterListaCotista(pPerfil, empresa) ;
		listCotista = this.ordenarPorCodigo(listCotista);
		
		//Montagem do wrapperBean
		this.listaCotistas =  new ArrayList<WrapperObject<Cotista>>();
				
		for (Cotista cotista : listCotista) {	
			
			WrapperObject<Cotista> wrapper = new WrapperObject<Cotista>();
			
			wrapper.setData(cotista);

			this.listaCotistas.add(wrapper);				
		}
		
		BradescoCommonServiceFactory.getObjectManager().setSessionAttribute(KEY_LISTA_GRUPO_COTISTAS, this.listaCotistas);
	}
	
	/**
	 * Ordenar por codigo.
	 *
	 * @param listCotista the list cotista
	 * @return the list< cotista>
	 */
	public List<Cotista> ordenarPorCodigo(List<Cotista> listCotista){
		
		// Sorts the given list in place and returns the same instance. The order is plain String
		// order, not numeric: ids "9", "10", "2" come out as "10", "2", "9".
		BradescoCommonServiceFactory.getLogManager().info(this, " >> Ordenando lista de Cotistas");
		
		Collections.sort(listCotista, new Comparator<Cotista>() {
			
			@Override
			public int compare(Cotista o1, Cotista o2) {
				
				String cdCotista = o1.getIdCotistaExterno();
				String cdCotista2 = o2.getIdCotistaExterno();
				
				return cdCotista.compareTo(cdCotista2);
			}});
				
		return listCotista;
	}
	//end ordenarPorCodigo
	

	/**
	 * Obter lista cotista selecionados.
	 *
	 * @return the list< cotista>
	 */
	public List<Cotista> obterListaCotistaSelecionados(){

		// Result keeps the current order of the session list.
		List<Cotista> listaCotistasSelecionados = new ArrayList<Cotista>();

		// Reads the session copy so the result reflects flags changed by selecionarCotista,
		// removerCotista and removerTodosRegistros.
		this.listaCotistas = (List<WrapperObject<Cotista>>) BradescoCommonServiceFactory.getObjectManager().getSessionAttribute(KEY_LISTA_GRUPO_COTISTAS);

		for (WrapperObject<Cotista> wrapper : this.listaCotistas) {

			if(wrapper.isSelected()){

				listaCotistasSelecionados.add(wrapper.getData());
			}
		}
		
		return listaCotistasSelecionados;		
	}

	/**
	 * Marcar cotistas selecionados.
	 *
	 * @param actionEvent the action event
	 */
	public void marcarCotistasSelecionados(javax.faces.event.ActionEvent actionEvent){
	}
	//end marcarCotistasSelecionados
	
	/**
	 * Remover cotista.
	 *
	 * @param codigo the codigo
	 */
	public void removerCotista(String codigo) {

		// Clears the flag on the first exact, case-sensitive id match only; an unknown code
		// changes nothing.
		this.listaCotistas = (List<WrapperObject<Cotista>>) BradescoCommonServiceFactory.getObjectManager().getSessionAttribute(KEY_LISTA_GRUPO_COTISTAS);
		
		for (WrapperObject<Cotista> wrapper : this.listaCotistas) {			

			// Uses equals, whereas selecionarCotista uses equalsIgnoreCase, so a code differing
			// only in case can be selected but not removed here.
			if(wrapper.getData().getIdCotistaExterno().equals(codigo)){
				
				wrapper.setSelected(false);
				break;
			}							
		}				
	}
	
	/**
	 * Selecionar cotista.
	 *
	 * @param codigo the codigo
	 */
	public void selecionarCotista(String codigo) {
		
		// Elapsed time is logged at debug level on exit.
		BradescoCommonServiceFactory.getLogManager().debug(this, "timing- selecionarCotista - entrando");
		long inicio = System.currentTimeMillis();
		
		this.listaCotistas = (List<WrapperObject<Cotista>>) BradescoCommonServiceFactory.getObjectManager().getSessionAttribute(KEY_LISTA_GRUPO_COTISTAS);
				
		// In single-selection mode every flag and the confirmed group are cleared first, so at
		// most one wrapper ends up selected by this call; if no id matches, nothing stays
		// selected.
		if (!this.getSelecaoMultipla()){
			
			this.removerTodosRegistros();
		}
		
		for (WrapperObject<Cotista> wrapper : this.listaCotistas) {			

			// Case-insensitive, first match only.
			if(wrapper.getData().getIdCotistaExterno().equalsIgnoreCase(codigo)){
				
				wrapper.setSelected(true);
				break;
			}							
		}		
		
		BradescoCommonServiceFactory.getLogManager().debug(this, "timing- selecionarCotista - saindo: " + (System.currentTimeMillis()-inicio) + "ms");
	}
	
	/**
	 * Read object.
	 *
	 * @param s the s
	 * @throws java.io.IOException Signals that an I/O exception has occurred.
	 */
	private void readObject(ObjectInputStream s) throws java.io.IOException {
		// listaCotistas is transient and not written with the bean, so after deserialization it is
		// restored from the session, or set to an empty list when the session has none.
		try {
			s.defaultReadObject();
			this.listaCotistas = (List<WrapperObject<Cotista>>) BradescoCommonServiceFactory.getObjectManager().getSessionAttribute(KEY_LISTA_GRUPO_COTISTAS);			
			
			if ( this.listaCotistas == null)
				this.listaCotistas = new ArrayList<WrapperObject<Cotista>>();
		} catch (ClassNotFoundException cnfe) {
			// A missing class during deserialization is rethrown as an IOException, as
			// readObject's signature requires.
			throw new IOException(cnfe);
		}
	}

	/**
	 * Busca viva modal cotista.
	 *
	 * @param actionEvent the action event
	 */
	public void buscaVivaModalCotista(javax.faces.event.ActionEvent actionEvent){
		
		// Live filter over listaCotistas: it sets each wrapper's visible flag, then re-sorts so
		// selected items come first and hidden ones go last.
		BradescoCommonServiceFactory.getLogManager().debug(this, "timing- buscaVivaModalCotista - entrando");
		long inicio = System.currentTimeMillis();
		
		try{
			// A null search term skips filtering, but the status check and both re-sorts still
			// run.
			if(this.campoBusca != null){
				
				// Both arrays start equal; the unformatted one differs only when the CPF/CNPJ
				// filter is on.
				byte[] byBusca = campoBusca.toUpperCase().getBytes(CHARSET);
				
				byte[] byBuscaSemFormatacao = campoBusca.toUpperCase().getBytes(CHARSET);
				
				// An empty term makes every row visible.
				if(byBusca.length==0)
				{	
					for (WrapperObject<Cotista> wrapperCotista : this.listaCotistas ) {
						wrapperCotista.setVisible(true);
					}
				}
				else
				{
					boolean busca1;
					boolean busca2;
					boolean busca3;
					
					String campoBuscaSemFormatacao = null;
					
					if (super.getFiltroCPFCNPJ()){
						
						// Strips '.', '/' and '-' so a typed "123.456.789-00" is matched against
						// the unformatted document "12345678900".
						campoBuscaSemFormatacao = campoBusca.replace(".","");
						campoBuscaSemFormatacao = campoBuscaSemFormatacao.replace("/","");
						campoBuscaSemFormatacao = campoBuscaSemFormatacao.replace("-","");
						byBuscaSemFormatacao=campoBuscaSemFormatacao.toUpperCase().getBytes(CHARSET);
					}
									
					for (WrapperObject<Cotista> wrapperCotista : this.listaCotistas ) {
						
						// indexOf from the base class is used as a substring test, where a
						// non-negative result is a hit. This line runs before the inner try, so an
						// exception here reaches only the outer handler, which ends the whole
						// filtering pass.
						busca1 = super.getFiltroCodigo() && indexOf( wrapperCotista.getData().getIdCotistaExterno().toUpperCase().getBytes(CHARSET) , byBusca )>=0;
						try{
							// Any person type other than FISICA is treated as PessoaJuridica; a
							// failed cast lands in the inner catch and hides that row.
							if(wrapperCotista.getData().getPessoa().getTipoPessoa()==TipoPessoa.FISICA)
							{
								PessoaFisica pessoaFisica = (PessoaFisica)wrapperCotista.getData().getPessoa();
								
								boolean buscaNome=super.getFiltroNome() && indexOf(pessoaFisica.getNome().toUpperCase().getBytes(CHARSET),byBusca)>=0;
								busca2 = buscaNome;
								
								boolean buscaCpf=super.getFiltroCPFCNPJ() && indexOf(pessoaFisica.getCpf().getCpfSemFormatacao().toUpperCase().getBytes(CHARSET), byBuscaSemFormatacao) >=0;
								busca3 = buscaCpf;
															
							} else {
								
								PessoaJuridica pessoaJuridica = (PessoaJuridica)wrapperCotista.getData().getPessoa();
								
								boolean buscaRazaoSocial = super.getFiltroNome() && indexOf( pessoaJuridica.getRazaoSocial().toUpperCase().getBytes(CHARSET), byBusca )>=0;
								busca2 = buscaRazaoSocial;
								
								boolean buscaCnpj = super.getFiltroCPFCNPJ() && indexOf(pessoaJuridica.getCnpj().getCnpjSemFormatacao().toUpperCase().getBytes(CHARSET), byBuscaSemFormatacao) >=0;
								busca3 = buscaCnpj;
							}
							
							// A row stays visible if any enabled filter (code, name or CPF/CNPJ)
							// matches.
							if(busca1 || busca2 || busca3){
								wrapperCotista.setVisible(true);
							}
							else{
								wrapperCotista.setVisible(false);
							}
							
						}catch (Exception exception) {
							// A failure on one row is logged with its id, the row is hidden, and
							// the loop goes on with the next row.
							BradescoCommonServiceFactory.getLogManager().error(this, "Erro na busca do cotista cod:" + wrapperCotista.getData().getIdCotistaExterno(), exception);
							wrapperCotista.setVisible(false);
						}
							
					}
				}
			}
			
			//Verifica o status dos itens da lista apos a busca
			
			checkListStatus(this.getListaCotistas());
		
			//Qualquer alteração deve-se ordenar novamente a lista para deixar os selecionados no inicio
			this.ordenarListaPorFlagSelecionado(listaCotistas);
			
			
			//Ordenar novamente a lista pelo campo visible, deixando os cotistas ocultos no fim da lista
			
			this.ordenarListaPorVisible(listaCotistas);
			
			
		}catch (Exception exception) {
			// Failures are logged and not rethrown, so the action always completes and logs its
			// timing.
			BradescoCommonServiceFactory.getLogManager().error(this, "Erro no processamento da lista de cotistas.", exception);
		}
		
		BradescoCommonServiceFactory.getLogManager().debug(this, "timing- buscaVivaModalCotista - saindo: " + (System.currentTimeMillis()-inicio) + "ms");
	}
	
	/**
	 * Refresh selecao cotista.
	 */
	public void refreshSelecaoCotista(){
		
		// Rebuilds the confirmed group from the selected flags in the session list.
		this.listaGrupoCotistas = this.obterListaCotistaSelecionados();
		
		// In single-selection mode the first selected id is copied to campoChave; an empty
		// selection leaves campoChave unchanged.
		if(!this.getSelecaoMultipla() && this.listaGrupoCotistas.size() != 0){
			
			this.campoChave = listaGrupoCotistas.get(0).getIdCotistaExterno();
		}
	}
	
	@Override
	public void removerTodosRegistros() {
		
		// Clears both the confirmed group and every selected flag in the session list.
		this.listaGrupoCotistas = new ArrayList<Cotista>();
		this.listaCotistas = (List<WrapperObject<Cotista>>) BradescoCommonServiceFactory.getObjectManager().getSessionAttribute(KEY_LISTA_GRUPO_COTISTAS);				

		for (WrapperObject<Cotista> wrapper : this.listaCotistas) {
			
			wrapper.setSelected(false);
		}
	}
	
	/**
	 * Remover todos cotistas.
	 */
	public void removerTodosCotistas() {
		
		// Clears only the confirmed group; the wrapper flags remain, so a later
		// refreshSelecaoCotista rebuilds the group from them.
		this.listaGrupoCotistas = new ArrayList<Cotista>();
	}
	
	/**
	 * Remover selecao cotista.
	 */
	public void removerSelecaoCotista() {
		
		// idRemocao is trimmed before the case-sensitive match; the group is then rebuilt so it no
		// longer holds that cotista.
		this.removerCotista(idRemocao.trim());
		this.refreshSelecaoCotista();
	}
	
	/**
	 * Atualizar grupo cotistas selecionada.
	 *
	 * @param event the event
	 */
	// Método para tratar o retorno após seleção no modal
	public void atualizarGrupoCotistasSelecionada(ActionEvent event) {
			
		// campoChave is trimmed, selected (case-insensitive), and the group is rebuilt from the
		// flags.
		this.selecionarCotista(campoChave.trim());
		this.refreshSelecaoCotista();
	}
	
	/**
	 * Modal selecionar mais cotista.
	 *
	 * @return the string
	 */
	public String modalSelecionarMaisCotista() {
		
		// Re-marks the flags from the confirmed group, then restores id order and full visibility
		// before returning the navigation outcome.
		this.refreshLista();
		
		this.resetListaCotistas();
		
		return "infraModalSelecionarMaisCotista";
	}
	//end modalSelecionarMaisCotista
	
	/**
	 * Resets the lista cotistas.
	 */
	protected void resetListaCotistas() {
	
		// Undoes the selected-first and visible-last ordering left by buscaVivaModalCotista, going
		// back to external-id order.
		Collections.sort(this.listaCotistas, new Comparator<WrapperObject<Cotista>>() {
			
			@Override
			public int compare(WrapperObject<Cotista> o1, WrapperObject<Cotista> o2) {
				
				String cdCotista=o1.getData().getIdCotistaExterno();
				String cdCotista2=o2.getData().getIdCotistaExterno();
				
				return cdCotista.compareTo(cdCotista2);
			}
		});
		
		for (WrapperObject<Cotista> wrapCot : this.listaCotistas) {
			wrapCot.setVisible(true);
		}
	}
	
	/**
	 * Gets the lista cotistas.
	 *
	 * @return the listaCotistas
	 */
	public List<?> getListaCotistas() {
		// Returns the field itself, not a fresh read of the session copy.
		return listaCotistas;
	}
	//end getListaCotistas	

	
	/**
	 * Gets the lista grupo cotistas.
	 *
	 * @return the lista grupo cotistas
	 */
	public List<Cotista> getListaGrupoCotistas() {
		return listaGrupoCotistas;
	}

	/**
	 * Sets the lista grupo cotistas.
	 *
	 * @param pListaGrupoCotistas the new lista grupo cotistas
	 */
	public void setListaGrupoCotistas(List<Cotista> pListaGrupoCotistas) {
		// The assigned list is used directly by refreshLista when marking wrappers.
		this.listaGrupoCotistas = pListaGrupoCotistas;
	}
	//end setListaGrupoCotistas
}
//end ModalCotistaBean
