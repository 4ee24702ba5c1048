package br.com.elnoza.web.custodia.service.data.dao.parametrizacao.campanhas;

import br.com.elnoza.web.custodia.service.business.parametrizacao.campanhas.bean.Area;
import br.com.elnoza.web.custodia.service.business.parametrizacao.campanhas.bean.Campanha;
import br.com.elnoza.web.custodia.service.business.parametrizacao.campanhas.bean.CategoriaInformativo;

import java.util.List;

/**
 * DAO de informativos.
 */
public interface ICampanhasDAO {

	
	/**
	 * Obtém a campanha.
	 *
	 * @param codigo o código da campanha.
	 * @return a campanha.
	 */
	public Campanha obterCampanha(int codigo);
	
	/**
     * Consultar campanhas.
     *
     * @param area the area
     * @return <code>List&lt;Campanha&gt;</code>
     */
    public List<Campanha> obterCampanhas(Area area);
    
	/**
     * Consultar campanhas.
     *
     * @param categoriaInformativo the categoria informativo
     * @return <code>List&lt;Campanha&gt;</code>
     */
    public List<Campanha> obterCampanhas(CategoriaInformativo categoriaInformativo);
    
    /**
     * Obter categorias informativo.
     *
     * @return the list
     */
    public List<CategoriaInformativo> obterCategoriasInformativo();
	
}
