/*
 * Builds campaign beans from stored procedure results by way of the SpringJDBCBase helpers. Each
 * procedure returns one row per content item, so rows are grouped by campaign code, and each row's
 * name and value pair is routed into the campaign's Conteudo by aplicarValorConteudo. Where a
 * value lands depends on whether the campaign's area is the informativo area (code 2). Both list
 * queries share one private method: the Area overload passes a new CategoriaInformativo, and the
 * category overload fixes the area to code 2. obterCampanha builds one campaign from its own
 * procedure, and obterCategoriasInformativo maps category rows directly.
 */
package br.com.elnoza.web.custodia.service.data.dao.parametrizacao.campanhas.impl;

import br.com.elnoza.web.custodia.service.business.parametrizacao.campanhas.bean.Area;
import br.com.elnoza.web.custodia.service.business.parametrizacao.campanhas.bean.Campanha;
import br.com.elnoza.web.custodia.service.business.parametrizacao.campanhas.bean.CategoriaInformativo;
import br.com.elnoza.web.custodia.service.business.parametrizacao.campanhas.bean.Conteudo;
import br.com.elnoza.web.custodia.service.business.parametrizacao.campanhas.bean.Divulgacao;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.parametrizacao.campanhas.ICampanhasDAO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;

/**
 * Implementação do DAO de informativos.
 */
public class CampanhasDAOImpl extends SpringJDBCBase implements ICampanhasDAO {

	/** O nome da procedure para obter as campanhas. */
	private static final String PROC_OBTER_CAMPANHAS = "campanhas.pSelCampanha03";

	/** O nome da procedure para obter as categorias do informativo. */
	private static final String PROC_OBTER_CATEGORIAS = "campanhas.pSelTCategInftvTelaInic01";
	
	/** O nome da procedure para obter a campanha. */
	private static final String PROC_OBTER_CAMPANHA = "campanhas.pSelCampanha01";

	/** O nome do tipo de contéudo da url da imagem da campanha. */
	private static final String TIPO_URL_IMAGEM = "URL_IMAGEM";

	/** O nome do tipo de contéudo do texto da campanha. */
	private static final String TIPO_TEXTO_CAMPANHA = "TEXTO_CAMPANHA";

	/** O nome do tipo de contéudo do link externo. */
	private static final String TIPO_LINK_EXTERNO = "LINK_EXTERNO";

	/** O nome do tipo de contéudo do link para um serviço. */
	private static final String TIPO_LINK_SERVICO = "LINK_SERVICO";

	/** O nome do tipo de contéudo do link para o pdf do informativo. */
	private static final String TIPO_URL_INFORMATIVO = "URL_INFORMATIVO";

	/** O nome do tipo de contéudo do texto alternativo. */
	private static final String TIPO_ALT_IMAGEM = "ALT_IMAGEM";

	/** O nome do tipo de contéudo do protocolo. */
	private static final String TIPO_PROTOCOLO_ARQUIVO = "PROTOCOLO_ARQUIVO";
	
	/** O valor do código de área de divulgação de informativos. */
	private static final Integer CODIGO_AREA_INFORMATIVO = Integer.valueOf(2);
	
	/**
     * @see br.com.elnoza.web.custodia.service.data.dao.parametrizacao.campanhas.ICampanhasDAO#obterCampanhas(br.com.elnoza.web.custodia.service.business.parametrizacao.campanhas.bean.Area)
     */
    @Override
    public List<Campanha> obterCampanhas(Area area) {
    	// The category parameter gets whatever code a newly built CategoriaInformativo holds, so
    	// only the area filters the query here.
    	return this.obterCampanhas(area, new CategoriaInformativo());
    }
    
    /**
     * @see br.com.elnoza.web.custodia.service.data.dao.parametrizacao.campanhas.ICampanhasDAO#obterCampanhas(br.com.elnoza.web.custodia.service.business.parametrizacao.campanhas.bean.CategoriaInformativo)
     */
    @Override
    public List<Campanha> obterCampanhas(CategoriaInformativo categoriaInformativo) {
    	// Category lookups always query area 2, and this Area becomes the area of every returned
    	// campaign, so aplicarValorConteudo takes its informativo branch for them.
    	Area area = new Area();
    	area.setCodigo(CODIGO_AREA_INFORMATIVO);
    	return this.obterCampanhas(area, categoriaInformativo);
    }
    
    /**
     * Obtem as campanhas.
     *
     * @param area the area
     * @param categoriaInformativo the categoria informativo
     * @return <code>List&lt;Campanha&gt;</code>
     */
    private List<Campanha> obterCampanhas(Area area, CategoriaInformativo categoriaInformativo) {
	
    	// Parameter names must match the procedure's declared parameter names.
    	SqlParameterSource entrada = new MapSqlParameterSource()
		.addValue("cAreaDvulgWebSite", area.getCodigo())
		.addValue("nCategInftvTelaInic", categoriaInformativo.getCodigo());
		
		// The rows come from the procedure's output map via the base class; each row holds one
		// content item of one campaign.
		List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedure(PROC_OBTER_CAMPANHAS).execute(entrada));
	
		// A TreeMap keyed by campaign code merges rows of the same campaign and orders the result
		// by ascending code whatever the row order. For example, rows with codes 7, 3, 7 yield two
		// campaigns, returned as 3 then 7.
		Map<Integer, Campanha> mapCampanha = new TreeMap<Integer, Campanha>();
		
		for (Map<String, Object> linha : resultado) {
		    
			Integer numeroCampanha = (Integer)linha.get("cDvulgServc");
			Campanha campanha;
			// A campaign already seen only gains content. Its name and creation time come from its
			// first row.
			if(mapCampanha.containsKey(numeroCampanha)) {
			    
			    campanha = mapCampanha.get(numeroCampanha);
			}
			else {
			    
			    campanha = new Campanha();
			    Conteudo conteudo = new Conteudo();
				Divulgacao divulgacao = new Divulgacao(); 
			    // The same Area instance is shared by every campaign built in this call.
			    campanha.setArea(area);
			    campanha.setConteudo(conteudo);
				campanha.setDivulgacao(divulgacao);
			    divulgacao.setCodigo(numeroCampanha);
			    divulgacao.setNome((String)linha.get("iDvulgServc"));
				divulgacao.setHoraCriacao((java.util.Date)linha.get("hCriacDvulgServc"));
			    mapCampanha.put(divulgacao.getCodigo(), campanha);
			}
			
			// Every row, including the first of a campaign, contributes its content item.
			aplicarValorConteudo( (String)linha.get("iContdDvulgServc"),  (String)linha.get("rContdDvulgServc"), campanha);
		}
		
		// Copies the map values, in key order, into a new list; with no rows the list is empty.
		return new ArrayList<Campanha>(mapCampanha.values());
	}

	/**
     * Aplicar o valor listado em uma linha em seu devido lugar no objeto da campanha.
     * 
     * @param nomeConteudo O nome do conteúdo.
     * @param valorConteudo O valor do conteúdo.
     * @param campanha A campanha, objeto de destino dos dados.
     */
    private void aplicarValorConteudo(String nomeConteudo, String valorConteudo, Campanha campanha) {

	    // Informativo campaigns keep only the PDF URL and the text, here stored as nome. In other
	    // areas the same TEXTO_CAMPANHA value goes to descricao instead.
	    if(campanha.getArea().getCodigo() == CODIGO_AREA_INFORMATIVO.intValue()) {
	        
	        // String.compareTo throws NullPointerException if the row's content name is null.
	        if(TIPO_URL_INFORMATIVO.compareTo(nomeConteudo) == 0) {
	            
	            campanha.getConteudo().setUrlPdf(valorConteudo);                                    
	        }
	        
	        if(TIPO_TEXTO_CAMPANHA.compareTo(nomeConteudo) == 0) {
	            
	            campanha.getConteudo().setNome(valorConteudo);
	        }	        
	    }
	    else {
		    
	        if(TIPO_URL_IMAGEM.compareTo(nomeConteudo) == 0) {
	            
	            campanha.getConteudo().setImagem(valorConteudo);                                    
	        }
	        
	        if(TIPO_ALT_IMAGEM.compareTo(nomeConteudo) == 0) {
	            
	            campanha.getConteudo().setNome(valorConteudo);
	        }
	        
	        if(TIPO_TEXTO_CAMPANHA.compareTo(nomeConteudo) == 0) {
	            
	            campanha.getConteudo().setDescricao(valorConteudo);
	        }
	        
	        // Each link type stores its value in enderecoLinkImagem and sets its own flag.
	        // CampanhasServiceImpl reads the internal and informativo flags to turn this stored
	        // code into a menu URL or a PDF URL. If a campaign has several link rows, the last one
	        // sets the address while the flags accumulate.
	        if(TIPO_LINK_EXTERNO.compareTo(nomeConteudo) == 0) {
	            
	            campanha.getConteudo().setEnderecoLinkImagem(valorConteudo);
	            campanha.getConteudo().setLinkExterno(Boolean.TRUE);
	        }
	        
	        if(TIPO_LINK_SERVICO.compareTo(nomeConteudo) == 0) {
	            
	            campanha.getConteudo().setEnderecoLinkImagem(valorConteudo);
	            campanha.getConteudo().setLinkInterno(Boolean.TRUE);
	        }
	        
	        // Outside area 2, an URL_INFORMATIVO value is a link target, not this campaign's own
	        // PDF.
	        if(TIPO_URL_INFORMATIVO.compareTo(nomeConteudo) == 0) {
	            
	            campanha.getConteudo().setEnderecoLinkImagem(valorConteudo);
	            campanha.getConteudo().setLinkInformativo(Boolean.TRUE);
	        }
	    }

	    // The protocol is applied in every area. Integer.valueOf throws NumberFormatException for
	    // a non-numeric value.
	    if(TIPO_PROTOCOLO_ARQUIVO.compareTo(nomeConteudo) == 0) {
	        
	        campanha.getConteudo().setProtocoloArquivo(Integer.valueOf(valorConteudo));                                    
	    }	    
    }
    
	/**
     * @see br.com.elnoza.web.custodia.service.data.dao.parametrizacao.campanhas.ICampanhasDAO#obterCategoriasInformativo()
     */
    @Override
    public List<CategoriaInformativo> obterCategoriasInformativo() {
	
    	// An empty list is returned when the procedure yields no rows.
    	List<CategoriaInformativo> categorias = new ArrayList<CategoriaInformativo>();
    	
    	// The category procedure takes no input parameters.
    	SqlParameterSource entrada = new MapSqlParameterSource();
		
		List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedure(PROC_OBTER_CATEGORIAS).execute(entrada));
		
		for (Map<String, Object> linha : resultado) {
			
			CategoriaInformativo categoria = new CategoriaInformativo();
			categoria.setCodigo((Integer)linha.get("nCategInftvTelaInic"));
			categoria.setNome((String)linha.get("iCategInftvTelaInic")); //Nome
			categorias.add(categoria);
		}

		return categorias;
	}
    
	/**
     * @see br.com.elnoza.web.custodia.service.data.dao.parametrizacao.campanhas.ICampanhasDAO#obterCampanha(int)
     */
    @Override
    public Campanha obterCampanha(int codigo) {
	
    	// The result stays null when the code matches no rows, and CampanhasServiceImpl checks for
    	// that null.
    	Campanha campanha = null;
    	SqlParameterSource entrada = new MapSqlParameterSource().addValue("cDvulgServc", codigo);
		
		List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedure(PROC_OBTER_CAMPANHA).execute(entrada));

		for (Map<String, Object> linha : resultado) {
		    
			// Only the first row builds the campaign header; later rows just add content.
			if(campanha == null) {
			    
			    campanha = new Campanha();
			    Conteudo conteudo = new Conteudo();
				Divulgacao divulgacao = new Divulgacao(); 
				Area area = new Area();
			    campanha.setArea(area);
			    campanha.setConteudo(conteudo);
			    campanha.setDivulgacao(divulgacao);
			    // Unlike the list path, the area is read from the row, and this column is cast as
			    // a Short.
			    area.setCodigo(((Short)linha.get("cAreaDvulgWebSite")).intValue());
			    divulgacao.setCodigo(codigo);
			    divulgacao.setNome((String)linha.get("iDvulgServc"));
				divulgacao.setHoraCriacao((java.util.Date)linha.get("hCriacDvulgServc"));
			    
			    // The category is filled only for informativo-area campaigns, so other campaigns
			    // keep no CategoriaInformativo from this method.
			    if(CODIGO_AREA_INFORMATIVO == area.getCodigo()) {
			        
			        CategoriaInformativo categoria = new CategoriaInformativo();
			        campanha.setCategoriaInformativo(categoria);
			        // A null category code in the row would fail at intValue.
			        categoria.setCodigo(((Integer)linha.get("nCategInftvTelaInic")).intValue());
			        categoria.setNome((String)linha.get("iCategInftvTelaInic")); //nome
			    }
			}
			
			// Content is applied after the area is set, because aplicarValorConteudo branches on
			// the area code.
			aplicarValorConteudo( (String)linha.get("iContdDvulgServc"),  (String)linha.get("rContdDvulgServc"), campanha);
		}
		return campanha;
	}
    
}
