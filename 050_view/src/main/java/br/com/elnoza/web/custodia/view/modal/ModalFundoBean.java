package br.com.elnoza.web.custodia.view.modal;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.dadosfundos.DadosFundosFactory;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.GrupoFundo;
import br.com.elnoza.web.custodia.service.business.perfil.PerfilFactory;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.view.bean.PropConfig;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.faces.event.ActionEvent;
import javax.faces.model.SelectItem;

/**
 * The Class ModalFundoBean.
 *
 */
public class ModalFundoBean extends ModalBean{

	/**
	 * Serial
	 */
	private static final long serialVersionUID = 9129927801247242739L;
	
	/** The Constant KEY_LISTA_GRUPO_FUNDOS. */
	private static final String KEY_LISTA_GRUPO_FUNDOS = "KEY_LISTA_GRUPO_FUNDOS";
	
	/** The Constant KEY_LISTA_GRUPO_FUNDOS_SELECTED. */
	private static final String KEY_LISTA_GRUPO_FUNDOS_SELECTED = "KEY_LISTA_GRUPO_FUNDOS_SELECTED";
	
	/** The lista fundos. */
	private transient List<WrapperObject<Fundo>> listaFundos;

	/** The lista grupo fundos. */
	private List<WrapperObject<Fundo>> listaGrupoFundos = new ArrayList<WrapperObject<Fundo>>();
	
	/** The select item grupo fundos. */
	private SelectItem[] selectItemGrupoFundos;
	
	/** The grupo fundo. */
	private String grupoFundo;
	
	/**
	 * Inicializa fundos da modal.
	 *
	 * @param pUsuario the usuario
	 * @param pPerfil the perfil
	 */
	public void init(Usuario pUsuario, Perfil pPerfil) {
		this.init(pUsuario, pPerfil, true);
	}
	
	/**
	 * Inicializa fundos da modal.
	 *
	 * @param pUsuario the usuario
	 * @param pPerfil the perfil
	 * @param pSelecaoMultipla the selecao multipla
	 */
	public void init(Usuario pUsuario, Perfil pPerfil, boolean pSelecaoMultipla) {
		// Every init clears the previous selection, even when the cached fund list below is
		// reused.
		BradescoCommonServiceFactory.getObjectManager().setSessionAttribute(KEY_LISTA_GRUPO_FUNDOS_SELECTED ,null);

		// This overload loads the funds and the group combo only on the first call while
		// tamanhoListaModal is still null. Later calls keep the cached list and only clear the
		// selection.
		if(tamanhoListaModal == null) {
			PropConfig propConfig = (PropConfig) BradescoSpringUtils.getBeanById("propConfig");
			
			try {
				// If the property is missing or not numeric, the catch below logs the error and
				// falls back to TAMANHO_MAXIMO_LISTA_DEFAULT.
				tamanhoListaModal = Long.parseLong(propConfig.getProperties().get("parameter.max.value.modal.fundo").toString());
			} catch (Exception e) {
				BradescoCommonServiceFactory.getLogManager().error(this, e);
				tamanhoListaModal = TAMANHO_MAXIMO_LISTA_DEFAULT;
			}
			
			setSelecaoMultipla(pSelecaoMultipla);
			obterLista(pPerfil);
			montarListaGrupoFundo(pUsuario);
			
			BradescoCommonServiceFactory.getLogManager().info(this, "ALM 2811 >> Inicializando modal fundo");
		
		}
	}
	
	/**
	 * Inicializa fundos da modal.
	 *
	 * @param pUsuario the usuario
	 * @param pPerfil the perfil
	 * @param empresa the empresa
	 * @param pSelecaoMultipla the selecao multipla
	 */
	public void init(Usuario pUsuario, Perfil pPerfil, Empresa empresa, boolean pSelecaoMultipla) {
		BradescoCommonServiceFactory.getObjectManager().setSessionAttribute(KEY_LISTA_GRUPO_FUNDOS_SELECTED ,null);

		// Only the size is cached here. The fund list is reloaded for the given empresa on every
		// call.
		if(tamanhoListaModal == null) {
			PropConfig propConfig = (PropConfig) BradescoSpringUtils.getBeanById("propConfig");
			
			try {
				tamanhoListaModal = Long.parseLong(propConfig.getProperties().get("parameter.max.value.modal.fundo").toString());
			} catch (Exception e) {
				BradescoCommonServiceFactory.getLogManager().error(this, e);
				tamanhoListaModal = TAMANHO_MAXIMO_LISTA_DEFAULT;
			}
		}
		setSelecaoMultipla(pSelecaoMultipla);
		obterLista(pPerfil, empresa);
		// Nulling the combo hides the group filter, which this variant does not build.
		selectItemGrupoFundos = null;
		BradescoCommonServiceFactory.getLogManager().info(this, "ALM 2811 >> Inicializando modal fundo");
	}
	
	/**
	 * Inicializa a lista de fundos da modal.
	 *
	 * @param pPerfil the perfil
	 */
	public void init(Perfil pPerfil) {
		this.init(pPerfil, true);
	}	
	
	/**
	 * Inicializa a lista de fundos da modal.
	 *
	 * @param pPerfil the perfil
	 * @param pSelecaoMultipla the selecao multipla
	 */
	public void init(Perfil pPerfil, boolean pSelecaoMultipla) {
		BradescoCommonServiceFactory.getObjectManager().setSessionAttribute(KEY_LISTA_GRUPO_FUNDOS_SELECTED ,null);

		// Like the two-argument user overload, the list is loaded only on the first call. Unlike
		// it, the group combo is cleared instead of built.
		if(tamanhoListaModal == null) {
			PropConfig propConfig = (PropConfig) BradescoSpringUtils.getBeanById("propConfig");
			
			try {
				tamanhoListaModal = Long.parseLong(propConfig.getProperties().get("parameter.max.value.modal.fundo").toString());
			} catch (Exception e) {
				BradescoCommonServiceFactory.getLogManager().error(this, e);
				tamanhoListaModal = TAMANHO_MAXIMO_LISTA_DEFAULT;
			}
			setSelecaoMultipla(pSelecaoMultipla);
			
			obterLista(pPerfil);

			selectItemGrupoFundos = null;
		}
	}	
	
	/**
	 * Inicializa a lista de fundos da modal.
	 *
	 * @param pPerfil the perfil
	 * @param pSelecaoMultipla the selecao multipla
	 * @param xmlEmpresas the xml empresas
	 * @param usuarioDAC the usuario DAC
	 */
	public void init(Perfil pPerfil, boolean pSelecaoMultipla, String xmlEmpresas, boolean usuarioDAC) {
		BradescoCommonServiceFactory.getObjectManager().setSessionAttribute(KEY_LISTA_GRUPO_FUNDOS_SELECTED ,null);

		// This overload always rereads the size and reloads the list, with no caching.
		PropConfig propConfig = (PropConfig) BradescoSpringUtils.getBeanById("propConfig");
		
		try {
			tamanhoListaModal = Long.parseLong(propConfig.getProperties().get("parameter.max.value.modal.fundo").toString());
		} catch (Exception e) {
			BradescoCommonServiceFactory.getLogManager().error(this, e);
			tamanhoListaModal = TAMANHO_MAXIMO_LISTA_DEFAULT;
		}
		
		setSelecaoMultipla(pSelecaoMultipla);
		
		obterLista(pPerfil, xmlEmpresas, usuarioDAC);

		selectItemGrupoFundos = null;
	}	
	
	/**
	 * showModal.
	 */
	public void showModal() {
		// The full list lives in the session under KEY_LISTA_GRUPO_FUNDOS because the field is
		// transient. Selection is kept as the selected flag on those shared wrapper objects.
		this.listaFundos = (List<WrapperObject<Fundo>>) BradescoCommonServiceFactory.getObjectManager().getSessionAttribute(KEY_LISTA_GRUPO_FUNDOS);
		this.clearListInit(getListaFundos());

		// The wrappers in listaGrupoFundos were taken from the session list by
		// marcarFundosSelecionados, so setting the flag here marks the same objects the modal
		// shows.
		for (WrapperObject fundo : listaGrupoFundos) {
			fundo.setSelected(true);
		}
	}
	
	/**
	 * refreshSelecaoFundo.
	 */
	public void refreshSelecaoFundo() {
		// The selected list is rebuilt from the flags first, so campoChave below reflects the
		// current selection.
		marcarFundosSelecionados(null);
		// In single selection the key field shows the code of the only selected fund. It is left
		// unchanged when nothing is selected.
		if(!getSelecaoMultipla() && listaGrupoFundos.size() > 0) {
			campoChave = listaGrupoFundos.get(0).getData().getIdFundoExterno();
		}
	}
	
	@Override
	public void removerTodosRegistros(){
		// A new empty list is stored as the selection, so holders of the old list reference keep
		// their old contents.
		listaGrupoFundos = new ArrayList<WrapperObject<Fundo>>();
		BradescoCommonServiceFactory.getObjectManager().setSessionAttribute(KEY_LISTA_GRUPO_FUNDOS_SELECTED, listaGrupoFundos);
		
		listaFundos = (List<WrapperObject<Fundo>>) BradescoCommonServiceFactory.getObjectManager().getSessionAttribute(KEY_LISTA_GRUPO_FUNDOS);
		
		// Clearing the flags on the shared session wrappers is what actually deselects the funds
		// in the modal.
		for(WrapperObject wrapper : listaFundos){
			wrapper.setSelected(false);
		}
	}
	
	/**
	 * Obter lista.
	 *
	 * @param pPerfil the perfil
	 */
	private void obterLista(Perfil pPerfil) {
		List<Fundo> listFundo = PerfilFactory.getPerfilCustodiaService().obterFundosPerfil(pPerfil);
		listFundo = this.ordenarPorCodigo(listFundo);
		
		listaFundos = new ArrayList<WrapperObject<Fundo>>();
		for (Fundo fundo : listFundo) {
			WrapperObject<Fundo> wrapper = new WrapperObject<Fundo>();
			wrapper.setData(fundo);
			listaFundos.add(wrapper);
			
		}
		
		BradescoCommonServiceFactory.getObjectManager().setSessionAttribute(KEY_LISTA_GRUPO_FUNDOS ,listaFundos);
		
		BradescoCommonServiceFactory.getLogManager().info(this, "ALM 2811 >> Obtendo lista de fundos por perfil");
	}
	
	/**
	 * Obter lista por empresa
	 *
	 * @param pPerfil the perfil
	 * @param empresa the empresa
	 */
	private void obterLista(Perfil pPerfil, Empresa empresa) {
		List<Fundo> listFundo = PerfilFactory.getPerfilCustodiaService().obterFundosPerfil(pPerfil, empresa);
		listFundo = this.ordenarPorCodigo(listFundo);
		
		listaFundos = new ArrayList<WrapperObject<Fundo>>();
		for (Fundo fundo : listFundo) {
			WrapperObject<Fundo> wrapper = new WrapperObject<Fundo>();
			wrapper.setData(fundo);
			listaFundos.add(wrapper);
		}
		
		BradescoCommonServiceFactory.getObjectManager().setSessionAttribute(KEY_LISTA_GRUPO_FUNDOS ,listaFundos);
		
		BradescoCommonServiceFactory.getLogManager().info(this, "ALM 2811 >> Obtendo lista de fundos por perfil");
	}
	
	/**
	 * Obter lista.
	 *
	 * @param pPerfil the perfil
	 * @param xmlEmpresas the xml empresas
	 * @param usuarioDAC the usuario DAC
	 */
	@SuppressWarnings("static-access")
	private void obterLista(Perfil pPerfil, String xmlEmpresas, boolean usuarioDAC) {
		List<Fundo> listFundo = new ArrayList<Fundo>();
		if(usuarioDAC) {
			listFundo = DadosFundosFactory.getFundosService().obterListaFundosDAC(xmlEmpresas, pPerfil);
		} else {
			listFundo = DadosFundosFactory.getFundosService().obterListaFundos(xmlEmpresas, pPerfil);
		}
		
		listFundo = this.ordenarPorCodigo(listFundo);
		
		listaFundos = new ArrayList<WrapperObject<Fundo>>();
		for (Fundo fundo : listFundo) {
			WrapperObject<Fundo> wrapper = new WrapperObject<Fundo>();
			wrapper.setData(fundo);
			listaFundos.add(wrapper);
			
		}
		
		BradescoCommonServiceFactory.getObjectManager().setSessionAttribute(KEY_LISTA_GRUPO_FUNDOS ,listaFundos);
		
		BradescoCommonServiceFactory.getLogManager().info(this, "ALM 2811 >> Obtendo lista de fundos por perfil");
	}
	
	/**
	 * Ordenar por codigo.
	 *
	 * @param listFundo the lista de fundos
	 * @return the list
	 */
	public List<Fundo> ordenarPorCodigo(List<Fundo> listFundo) {
		BradescoCommonServiceFactory.getLogManager().info(this, " >> Ordenando lista de Fundos");

		// Sorts the given list in place and returns that same list. Codes compare as strings, so
		// "10" sorts before "9", and a fund with a null code throws NullPointerException.
		Collections.sort(listFundo, new Comparator<Fundo>() {

			public int compare(Fundo o1, Fundo o2) {
				String cdFundo = o1.getIdFundoExterno();
				String cdFundo2 = o2.getIdFundoExterno();
				
				return cdFundo.compareTo(cdFundo2);
			}
		});
		return listFundo;
	}
	
	/**
	 * Obtem a lista de todos os fundos por grupo de fundos
	 * @return the list
	 */
	public List<Fundo> obterListaFundos () {
		List<Fundo> listaFundos = new ArrayList<Fundo>();
		listaGrupoFundos = (List<WrapperObject<Fundo>>) BradescoCommonServiceFactory.getObjectManager().getSessionAttribute(KEY_LISTA_GRUPO_FUNDOS_SELECTED);

		if(listaGrupoFundos == null){
			listaGrupoFundos = new ArrayList<WrapperObject<Fundo>>();
		}
		
		// "0" is the value of the "Selecione" placeholder, so it and null both mean that no group
		// was chosen and the selected funds are used instead.
		if (getGrupoFundo() != null && !"0".equals(getGrupoFundo())) {
			GrupoFundo pGrupoFundo = new GrupoFundo();
			pGrupoFundo.setCodigo(getGrupoFundo());
			// When a group is chosen, its funds come from the service and the manual selection is
			// ignored.
			listaFundos.addAll(DadosFundosFactory
					.getFundosService().obterFundosGrupoEmpresa(null, pGrupoFundo));
		}else{
			for(WrapperObject<Fundo> wrapper : listaGrupoFundos){
				listaFundos.add(wrapper.getData());
			}
		}
		
		return  listaFundos;
	}
	
	/**
	 * Adiciona os fundos selecionadas 
	 * @param actionEvent - UI
	 */
	public void marcarFundosSelecionados(ActionEvent actionEvent) {
		// Rebuilds the selection from scratch from the flags and saves it to the session, so
		// callers must set the flags first.
		listaGrupoFundos = new ArrayList<WrapperObject<Fundo>>();
		listaFundos = (List<WrapperObject<Fundo>>) BradescoCommonServiceFactory.getObjectManager().getSessionAttribute(KEY_LISTA_GRUPO_FUNDOS);
		
		for (WrapperObject wrapper : listaFundos) {
			if (wrapper.isSelected()) {
				listaGrupoFundos.add(wrapper);
			}
		}
		
		BradescoCommonServiceFactory.getLogManager().info(this, "ALM 2811 >> Adiciona fundos selecionados");
		
		BradescoCommonServiceFactory.getObjectManager().setSessionAttribute(KEY_LISTA_GRUPO_FUNDOS_SELECTED ,listaGrupoFundos);
	}
	
	/**
	 * Remove o fundo da lista de fundos selecionados
	 * @param codigo
	 */
	public void removerFundo(String codigo) {
		listaFundos = (List<WrapperObject<Fundo>>) BradescoCommonServiceFactory.getObjectManager().getSessionAttribute(KEY_LISTA_GRUPO_FUNDOS);
		
		for (WrapperObject<Fundo> wrapper : listaFundos) {
			// Matching is case sensitive here, whereas selecionarFundo ignores case. Only the
			// first fund with the code is changed.
			if (wrapper.getData().getIdFundoExterno().equals(codigo)) {
				wrapper.setSelected(false);
				break;
			}
		}	
		
		BradescoCommonServiceFactory.getLogManager().info(this, "ALM 2811 >> Removendo o fundo selecionado");
	}
	
	/**
	 * Selecionar um fundo especifico
	 *
	 * @param codigo the codigo
	 */
	public void selecionarFundo(String codigo) {
		// In single selection every other fund is deselected first, so at most one flag is left
		// set.
		if(!getSelecaoMultipla()) {
			removerTodosRegistros();
		}
		
		listaFundos = (List<WrapperObject<Fundo>>) BradescoCommonServiceFactory.getObjectManager().getSessionAttribute(KEY_LISTA_GRUPO_FUNDOS);
		
		for (WrapperObject<Fundo> wrapper : listaFundos) {
			// Only the first fund whose code matches, ignoring case, is selected. An unknown code
			// leaves nothing newly selected.
			if (wrapper.getData().getIdFundoExterno().equalsIgnoreCase(codigo)) {
				wrapper.setSelected(true);
				break;
			}
		}
	}	
	
	/**
	 * Recuperando a lista do estado.
	 *
	 * @param s the s
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	private void readObject(java.io.ObjectInputStream s) throws IOException {
		
		// listaFundos is transient and is rebuilt from the session. listaGrupoFundos is serialized
		// but is then replaced by the session copy, so the session stays the single source for
		// both lists.
		try {
			s.defaultReadObject();
			
			listaFundos = (List<WrapperObject<Fundo>>) BradescoCommonServiceFactory.getObjectManager().getSessionAttribute(KEY_LISTA_GRUPO_FUNDOS);
			
			// An empty list is used when the session has no entry, so getters and loops never see
			// null after restore.
			if(listaFundos ==null){
				listaFundos = new ArrayList<WrapperObject<Fundo>>();
			}
			
			listaGrupoFundos = (List<WrapperObject<Fundo>>) BradescoCommonServiceFactory.getObjectManager().getSessionAttribute(KEY_LISTA_GRUPO_FUNDOS_SELECTED);
			
			if(listaGrupoFundos == null){
				listaGrupoFundos = new ArrayList<WrapperObject<Fundo>>();
			}

		} catch (ClassNotFoundException cnfe) {
			throw new IOException(cnfe);
		} 
	}
	
	/**
	 * Com o campo busca reload a lista, aplica os filtros ativos.
	 * Realiza buscas por qualquer parte codigo, razao social e cpf/cnpj
	 * @param actionEvent the action event
	 */
	public void buscaVivaModalFundo(ActionEvent actionEvent) {
		if (campoBusca != null) {
			// The text and the fund fields are upper-cased before the byte search, so matching
			// ignores case. It matches any substring.
			byte[] byBusca = campoBusca.toUpperCase().getBytes(CHARSET);
			byte[] byBuscaSemFormatacao = campoBusca.toUpperCase().getBytes(CHARSET);
			
			// An empty search shows every fund again.
			if (byBusca.length == 0) {
				for (WrapperObject<Fundo> wrapperFundo : getListaFundos()) {
					wrapperFundo.setVisible(true);
				}
			} else {
				String campoBuscaSemFormatacao = null;
				boolean busca1;
				boolean busca2;
				boolean busca3;
				
				if (super.getFiltroCPFCNPJ()) {
					// The CPF/CNPJ search drops the mask characters. For example,
					// "12.345.678/0001-90" becomes "12345678000190" and is compared with the
					// unformatted CNPJ.
					campoBuscaSemFormatacao = campoBusca.replace(".", "");
					campoBuscaSemFormatacao = campoBuscaSemFormatacao.replace("/", "");
					campoBuscaSemFormatacao = campoBuscaSemFormatacao.replace("-", "");
					
					byBuscaSemFormatacao = campoBuscaSemFormatacao.toUpperCase().getBytes(CHARSET);
				}
				
				for (WrapperObject<Fundo> wrapperFundo : getListaFundos()) {
					
					busca1 = (super.getFiltroCodigo() && indexOf(wrapperFundo.getData().getIdFundoExterno().toUpperCase().getBytes(CHARSET), byBusca) >= 0);
					busca2 = (super.getFiltroNome() && indexOf(wrapperFundo.getData().getRazaoSocial().toUpperCase().getBytes(CHARSET), byBusca) >= 0);
					
					// Funds without a CNPJ can still match by code or name, but never by CPF/CNPJ.
					busca3 = false;
					if(wrapperFundo.getData().getCnpj() != null){
						busca3 = (super.getFiltroCPFCNPJ() && indexOf(wrapperFundo.getData().getCnpj().getCnpjSemFormatacao().toUpperCase().getBytes(CHARSET), byBuscaSemFormatacao) >= 0);
					}					
					
					if (busca1 || busca2 || busca3) {
						wrapperFundo.setVisible(true);
					} else {
						wrapperFundo.setVisible(false);
					}
				}
			}
		}
		
		// This runs even when campoBusca is null, so the list status and order are refreshed on
		// every call.
		checkListStatus(getListaFundos());
		ordenarListaPorFlagSelecionado(listaFundos);
		ordenarListaPorVisible(listaFundos);
	}
	
	/**
	 * Modal selecionar mais fundo.
	 * 
	 * @return the string
	 */
	public String modalSelecionarMaisFundo() {
		// Syncs the list and its selection from the session before resetting order and visibility,
		// then navigates to the modal outcome.
		showModal();
		
		resetListaFundos();
				
		return "infraModalSelecionarMaisFundo";
	}
	
	/**
	 * Ordena a lista de fundos por codigo e torna todos os fundos visiveis.
	 */
	protected void resetListaFundos() {
		
		// Sorts the session list object itself, so the new order is seen by every later read of
		// KEY_LISTA_GRUPO_FUNDOS.
		Collections.sort(listaFundos, new Comparator<WrapperObject<Fundo>>() {

			public int compare(WrapperObject<Fundo> o1, WrapperObject<Fundo> o2) {
				String cdFundo = o1.getData().getIdFundoExterno();
				String cdFundo2 = o2.getData().getIdFundoExterno();
				
				return cdFundo.compareTo(cdFundo2);
			}
		});
		
		for (WrapperObject<Fundo> wrapFund : listaFundos) {
			wrapFund.setVisible(true);	
		}
	}
	
	/**
	 * Atualizar grupo fundo selecionada.
	 *
	 * @param event the event
	 */
	public void atualizarGrupoFundosSelecionada(ActionEvent event){
		// The selection flag must be set before the selected list is rebuilt from the flags.
		this.selecionarFundo(campoChave.trim());
		this.marcarFundosSelecionados(null);		
	}
	
	/**
	 * Remover selecao fundo.
	 */
	public void removerSelecaoFundo(){
		// The flag is cleared first, then the selected list is rebuilt, so the removed fund drops
		// out of the session selection.
		this.removerFundo(getIdRemocao().trim());
		this.marcarFundosSelecionados(null);
	}
	
	/**
	 * Montar lista grupo fundo.
	 *
	 * @param usuario the usuario
	 */
	private void montarListaGrupoFundo(Usuario usuario) {
		@SuppressWarnings("static-access")
		List<GrupoFundo> listaFundos = DadosFundosFactory
				.getFundosService().obterGrupoFundosEmpresa(usuario);

		List<SelectItem> pListaGrupoFundos = new ArrayList<SelectItem>();

		// The "Selecione" placeholder is added only when groups exist. With no groups the combo
		// array is empty.
		if (listaFundos != null && listaFundos.size() > 0) {

			// The "0" value is the one obterListaFundos treats as no group chosen.
			SelectItem itemSelecione = new SelectItem("0", "Selecione");
			pListaGrupoFundos.add(itemSelecione);

			for (GrupoFundo grupoFundo : listaFundos) {
				SelectItem item = new SelectItem(grupoFundo.getCodigo(), grupoFundo
						.getDescricao());

				pListaGrupoFundos.add(item);
			}
		}

		this.selectItemGrupoFundos = pListaGrupoFundos.toArray(new SelectItem[pListaGrupoFundos.size()]);
		
		BradescoCommonServiceFactory.getLogManager().info(this, "ALM 2811 >> Montando lista grupo de fundos");		
	}
	
	/**
	 * Get: listaFundos.
	 *
	 * @return listaFundos
	 */
	public List<WrapperObject<Fundo>> getListaFundos(){
		return this.listaFundos;
	}

	/**
	 * Get: listaGrupoFundos.
	 *
	 * @return listaGrupoFundos
	 */
	public List<WrapperObject<Fundo>> getListaGrupoFundos() {
		return listaGrupoFundos;
	}

	/**
	 * Set: listaGrupoFundos.
	 *
	 * @param pListaGrupoFundos the lista grupo fundos
	 */
	public void setListaGrupoFundos(
			List<WrapperObject<Fundo>> pListaGrupoFundos) {
		this.listaGrupoFundos = pListaGrupoFundos;
	}	

	/**
	 * Get: selectItemGrupoFundos.
	 *
	 * @return selectItemGrupoFundos
	 */
	public SelectItem[] getSelectItemGrupoFundos() {
		return selectItemGrupoFundos;
	}

	/**
	 * Set: selectItemGrupoFundos.
	 *
	 * @param pSelectItemGrupoFundos the select item grupo fundos
	 */
	public void setSelectItemGrupoFundos(SelectItem[] pSelectItemGrupoFundos) {
		this.selectItemGrupoFundos = pSelectItemGrupoFundos;
	}

	/**
	 * Get: grupoFundo.
	 *
	 * @return grupoFundo
	 */
	public String getGrupoFundo() {
		return grupoFundo;
	}

	/**
	 * Set: grupoFundo.
	 *
	 * @param pGrupoFundo the grupo fundo
	 */
	public void setGrupoFundo(String pGrupoFundo) {
		this.grupoFundo = pGrupoFundo;
	}

}
