package br.com.elnoza.web.custodia.service.business.parametrizacao.campanhas.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.custodia.service.business.parametrizacao.campanhas.ICampanhasService;
import br.com.elnoza.web.custodia.service.business.parametrizacao.campanhas.bean.Area;
import br.com.elnoza.web.custodia.service.business.parametrizacao.campanhas.bean.Campanha;
import br.com.elnoza.web.custodia.service.business.parametrizacao.campanhas.bean.CategoriaInformativo;
import br.com.elnoza.web.custodia.service.business.parametrizacao.menudinamico.MenuFactory;
import br.com.elnoza.web.custodia.service.business.parametrizacao.menudinamico.bean.ItemMenu;
import br.com.elnoza.web.custodia.service.data.dao.parametrizacao.campanhas.ICampanhasDAO;
import br.com.elnoza.web.custodia.util.MatcherPropBean;

import java.util.List;

/**
 * Operações de campanhas.
 */
public class CampanhasServiceImpl implements ICampanhasService {

	private ILogManager logManager;
	
	private ICampanhasDAO campanhasDAO;
	
	private String dirUrlBaseImagem;
	
	private String dirUrlBaseInformativo;
	
	/**
     * @see br.com.elnoza.web.custodia.service.business.parametrizacao.campanhas.ICampanhasService#obterCampanha(int)
     */
	@Override
	public Campanha obterCampanha(int codigo){
		// Returns null when the DAO finds no rows; the URL rewrite only runs on a found campaign.
		Campanha campanha = campanhasDAO.obterCampanha(codigo);
		if (campanha != null){
	    	tratarUrlConteudo(campanha);
		}
    	return campanha;
	}
    
	/**
     * @see br.com.elnoza.web.custodia.service.business.parametrizacao.campanhas.ICampanhasService#obterCampanhas(br.com.elnoza.web.custodia.service.business.parametrizacao.campanhas.bean.Area)
     */
	@Override
	public List<Campanha> obterCampanhas(Area area){
    	List<Campanha> listaCampanhas = campanhasDAO.obterCampanhas(area);
    	// The DAO list is rewritten in place and the same list is returned.
    	for (Campanha campanha : listaCampanhas) {
			tratarUrlConteudo(campanha);
			
		}
    	return listaCampanhas;
    }
    
	/**
     * @see br.com.elnoza.web.custodia.service.business.parametrizacao.campanhas.ICampanhasService#obterCampanhas(br.com.elnoza.web.custodia.service.business.parametrizacao.campanhas.bean.CategoriaInformativo)
     */
	@Override
	public List<Campanha> obterCampanhas(CategoriaInformativo categoriaInformativo){
		List<Campanha> listaCampanhas = campanhasDAO.obterCampanhas(categoriaInformativo);
    	for (Campanha campanha : listaCampanhas) {
			tratarUrlConteudo(campanha);
			
		}
    	return listaCampanhas;
	}
	
	/**
	 * Tratar url conteudo.
	 *
	 * @param campanha A campanha.
	 */
	private void tratarUrlConteudo(Campanha campanha){
		// getConteudo() is dereferenced without a check, so every campaign handed here must
		// already carry a Conteudo, as the DAO always sets one.
		String imagem = campanha.getConteudo().getImagem();
		
		if (imagem != null && imagem.length() > 0){
			// Mantém as duas últimas partes do caminho e troca a base da url
			String sufixo = imagem.substring(imagem.lastIndexOf("/", imagem.lastIndexOf("/") -1));
			imagem = dirUrlBaseImagem + sufixo; 
			campanha.getConteudo().setImagem(imagem);
		}
		
		String urlInformativo =  campanha.getConteudo().getUrlPdf();
		
		if (urlInformativo != null && urlInformativo.length() > 0){
			// Same two-segment rewrite as the image, using dirUrlBaseInformativo as the new base.
			String sufixo = urlInformativo.substring(urlInformativo.lastIndexOf("/", urlInformativo.lastIndexOf("/") -1));
			urlInformativo = dirUrlBaseInformativo + sufixo; 
			campanha.getConteudo().setUrlPdf(urlInformativo);
		}
			
		// Condição para trocar o valor do link do serviço.
		if ( campanha.getConteudo().isLinkInterno()){
			// For internal links enderecoLinkImagem holds a numeric menu item code, so
			// Integer.valueOf throws on non-numeric text; it is then replaced by the menu item's
			// processed URL.
			ItemMenu item = MenuFactory.getMenuDinamicoService().obterItemMenu( Integer.valueOf(campanha.getConteudo().getEnderecoLinkImagem()) );
			campanha.getConteudo().setEnderecoLinkImagem( MatcherPropBean.processarStringProp(item.getUrl()));
		}
		
		//Trocar o endereço do link para o endereço do PDF
		if ( campanha.getConteudo().isLinkInformativo() ){
			// For informativo links the field holds the code of another campaign; its already
			// rewritten PDF URL replaces the code. If that campaign is not found, the code is left
			// in place.
			Campanha informativo = this.obterCampanha( Integer.valueOf(campanha.getConteudo().getEnderecoLinkImagem()) );
			if (informativo != null){
				campanha.getConteudo().setEnderecoLinkImagem(informativo.getConteudo().getUrlPdf());
			}
		}
	}
	
	/**
     * @see br.com.elnoza.web.custodia.service.business.parametrizacao.campanhas.ICampanhasService#obterCategoriasInformativo()
     */
    @Override
    public List<CategoriaInformativo> obterCategoriasInformativo(){
    	return campanhasDAO.obterCategoriasInformativo();
    }

    /**
	 * Seta o log manager.
	 *
	 * @param pLogManager o novo log manager
	 */
	public void setLogManager(ILogManager pLogManager) {
		
		logManager = pLogManager;
	}

	/**
	 * Seta o campanhas dao.
	 *
	 * @param pCampanhasDao o novo campanhas dao
	 */
	public void setCampanhasDAO(ICampanhasDAO pCampanhasDao) {
		
		campanhasDAO = pCampanhasDao;
	}

	/**
	 * Obtém o valor do dir url base imagem.
	 *
	 * @return dirUrlBaseImagem
	 */
	public String getDirUrlBaseImagem() {
		return dirUrlBaseImagem;
	}

	/**
	 * Seta o valor do dir url base imagem.
	 *
	 * @param pDirUrlBaseImagem novo dir url base imagem
	 */
	public void setDirUrlBaseImagem(String pDirUrlBaseImagem) {
		dirUrlBaseImagem = pDirUrlBaseImagem;
	}

	/**
	 * Obtém o valor do dir url base informativo.
	 *
	 * @return dirUrlBaseInformativo
	 */
	public String getDirUrlBaseInformativo() {
		return dirUrlBaseInformativo;
	}

	/**
	 * Seta o valor do dir url base informativo.
	 *
	 * @param dirUrlBaseInformativo novo dir url base informativo
	 */
	public void setDirUrlBaseInformativo(String dirUrlBaseInformativo) {
		this.dirUrlBaseInformativo = dirUrlBaseInformativo;
	}

	
}
