/*
 * Manages portfolio groups through four stored procedures: dbo.pSeltGrpExtrtClerg and
 * dbo.pMlttGrpExtrtClerg list, create and delete groups, while dbo.pSeltGrpExtrtCartClerg and
 * dbo.pMlttGrpExtrtCartClerg list, add and remove the portfolios in a group. The code picks each
 * operation with par_tipoAcao, sending 1 to list or insert, 3 to delete a group and 4 to remove a
 * group's portfolios. Group creation and deletion read an error message back and raise it as
 * ClearingsServiceException, while the portfolio-level writes return without checking any output.
 */
package br.com.elnoza.web.custodia.service.data.dao.clearings.impl;

import br.com.elnoza.web.custodia.service.business.clearings.bean.CarteiraInvestimento;
import br.com.elnoza.web.custodia.service.business.clearings.bean.GrupoCarteira;
import br.com.elnoza.web.custodia.service.business.exception.ClearingsServiceException;
import br.com.elnoza.web.custodia.service.business.util.StringUtils;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.clearings.IGrupoCarteiraDAO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;

/**
 * Classe implementada para comunicação do business para a camada de dados.
 * Implementa os métodos relacionados com acesso á base de dados  para Gestão de Grupos de Carteiras de Investimento / Fundo Gestão.
 */
public class GrupoCarteiraDAOImpl extends SpringJDBCBase implements IGrupoCarteiraDAO {

	/** The Constant OK. */
	private static final String OK = "OK";

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.clearings.IGrupoCarteiraDAO#consultarListaGrupoCarteira(long)
	 */
	public List<GrupoCarteira> consultarListaGrupoCarteira(long codigoUsuario) throws ClearingsServiceException {

		List<GrupoCarteira> retorno = new ArrayList<GrupoCarteira>();

		SqlParameterSource entrada = new MapSqlParameterSource()
										.addValue("par_tipoAcao", 1)
										.addValue("par_Filtro", codigoUsuario)
										.addValue("par_Ordem", "A");

		List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedure("dbo.pSeltGrpExtrtClerg").execute(entrada));

		for (Map<String, Object> linha : linhas) {
			GrupoCarteira grupoCarteira = new GrupoCarteira();
			// Numeric columns arrive as BigDecimal and are narrowed with longValue(), which drops
			// any fraction (7.9 becomes 7); nGrpExtrt and cUsuar must not be null, or the call
			// throws NullPointerException.
			grupoCarteira.setCodigo(((BigDecimal)linha.get("nGrpExtrt")).longValue());
			grupoCarteira.setDescricao((String)linha.get("rGrpExtrtCart"));
			grupoCarteira.setNumeroFuncionario(((BigDecimal)linha.get("cUsuar")).longValue());
			retorno.add(grupoCarteira);
		}

		return retorno;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.clearings.IGrupoCarteiraDAO#incluirGrupoCarteira(br.com.elnoza.web.custodia.service.business.clearings.bean.GrupoCarteira)
	 */
	public GrupoCarteira incluirGrupoCarteira(GrupoCarteira grupoCarteira) throws ClearingsServiceException {

		// retorno is the same object as the argument, so the generated code is written into the
		// caller's bean as well as returned.
		GrupoCarteira retorno = grupoCarteira;


		// The employee number is sent twice: as text in par_cUsuar and as a long in
		// par_cFuncBdscoManut.
		SqlParameterSource entrada = new MapSqlParameterSource()
										.addValue("par_tipoAcao", 1)
										.addValue("par_rGrpExtrtCart", StringUtils.trataString(grupoCarteira.getDescricao()))
										.addValue("par_cUsuar", String.valueOf(grupoCarteira.getNumeroFuncionario()))
										.addValue("par_cFuncBdscoManut", grupoCarteira.getNumeroFuncionario());

		Map<String, Object> resultado = super.criarChamadaProcedure("dbo.pMlttGrpExtrtClerg").execute(entrada);

		// Output parameters are read only when the result map has at least one key; an empty map
		// returns the bean with its code untouched.
		Iterator<String> rows = resultado.keySet().iterator();

		if(rows.hasNext()) {
			// par_MensagemDeErro must be present whenever the map has keys, since isEmpty() is
			// called on it; an empty message means success and any other text becomes the
			// exception message.
			String mensagem = (String)resultado.get("par_MensagemDeErro");

			if(!mensagem.isEmpty()){
				throw new ClearingsServiceException(mensagem);
			}

			// The new group's code comes from the par_nGrpExtrt output, so a BigDecimal 42 sets
			// codigo to 42.
			grupoCarteira.setCodigo(((BigDecimal)resultado.get("par_nGrpExtrt")).longValue());
		}

		return retorno;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.clearings.IGrupoCarteiraDAO#incluirCarteiraNoGrupoCarteira(br.com.elnoza.web.custodia.service.business.clearings.bean.GrupoCarteira, br.com.elnoza.web.custodia.service.business.clearings.bean.CarteiraInvestimento)
	 */
	public String incluirCarteiraNoGrupoCarteira(GrupoCarteira grupoCarteira, CarteiraInvestimento carteira)
			throws ClearingsServiceException {

		//Gerenciar Carteiras
		SqlParameterSource entradaCarteiras = new MapSqlParameterSource()
										.addValue("par_tipoAcao", 1)
										.addValue("par_nGrpExtrt", grupoCarteira.getCodigo())
										.addValue("par_nCartInves", carteira.getCodigoCarteira())
										.addValue("par_iGnrcoFundoInves", StringUtils.trataString(carteira.getDescricaoCarteira()))
										.addValue("par_cFundoCblc", carteira.getCodigoCarteiraCblc())
										.addValue("par_cFundoCetip", carteira.getCodigoCarteiraCetip())
										.addValue("par_cFundoSelic", carteira.getCodigoCarteiraSelic())
										.addValue("par_cProdExterFundo", carteira.getCodigoCarteiraExterno())
										.addValue("par_cFundoSelicBmf", String.valueOf(carteira.getCodigoCarteiraSelicBmf()))
										.addValue("par_cFundoSelicBovespa", String.valueOf(carteira.getCodigoCarteiraSelicBovespa()))
										.addValue("par_cFuncBdscoManut", String.valueOf(grupoCarteira.getNumeroFuncionario()));

		// Unlike atualizarCarteira in CarteiraDAOImpl, the string codes go in unconverted, so a
		// null code reaches the procedure as null; only the two SELIC numeric codes pass through
		// String.valueOf. The output is discarded and OK returned.
		super.criarChamadaProcedure("dbo.pMlttGrpExtrtCartClerg").execute(entradaCarteiras);

		return OK;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.clearings.IGrupoCarteiraDAO#excluirCarteirasNoGrupoCarteira(br.com.elnoza.web.custodia.service.business.clearings.bean.GrupoCarteira)
	 */
	public void excluirCarteirasNoGrupoCarteira(GrupoCarteira grupoCarteira) throws ClearingsServiceException {

		//Gerenciar Carteiras
		SqlParameterSource entradaCarteiras = new MapSqlParameterSource()
										.addValue("par_tipoAcao", 4)
										.addValue("par_nGrpExtrt", grupoCarteira.getCodigo())
										.addValue("par_nCartInves", null)
										.addValue("par_iGnrcoFundoInves", null)
										.addValue("par_cFundoCblc", null)
										.addValue("par_cFundoCetip", null)
										.addValue("par_cFundoSelic", null)
										.addValue("par_cProdExterFundo", null)
										.addValue("par_cFundoSelicBmf", null)
										.addValue("par_cFundoSelicBovespa", null)
										.addValue("par_cFuncBdscoManut", null);

		// Every parameter is still supplied, the unused ones as explicit null, and only the group
		// code identifies the rows, so the call is not limited to one portfolio.
		super.criarChamadaProcedure("dbo.pMlttGrpExtrtCartClerg").execute(entradaCarteiras);
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.clearings.IGrupoCarteiraDAO#excluirGrupoCarteira(br.com.elnoza.web.custodia.service.business.clearings.bean.GrupoCarteira)
	 */
	public String excluirGrupoCarteira(GrupoCarteira grupoCarteira) throws ClearingsServiceException {


		SqlParameterSource entrada = new MapSqlParameterSource()
										.addValue("par_tipoAcao", 3)
										.addValue("par_nGrpExtrt", grupoCarteira.getCodigo())
										.addValue("par_rGrpExtrtCart", StringUtils.trataString(grupoCarteira.getDescricao()))
										.addValue("par_cUsuar", String.valueOf(grupoCarteira.getNumeroFuncionario()))
										.addValue("par_cFuncBdscoManut", grupoCarteira.getNumeroFuncionario());

		// Same procedure as incluirGrupoCarteira but with par_tipoAcao 3 and the group code
		// included; the error-message handling below is identical.
		Map<String, Object> resultado = super.criarChamadaProcedure("dbo.pMlttGrpExtrtClerg").execute(entrada);

		Iterator<String> rows = resultado.keySet().iterator();

		if(rows.hasNext()) {
			String mensagem = (String)resultado.get("par_MensagemDeErro");

			if(!mensagem.isEmpty()){
				throw new ClearingsServiceException(mensagem);
			}

			// On success the group's code is overwritten with the par_nGrpExtrt output, and OK is
			// returned whatever that value is.
			grupoCarteira.setCodigo(((BigDecimal)resultado.get("par_nGrpExtrt")).longValue());
		}

		return OK;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.clearings.IGrupoCarteiraDAO#consultarListaCarteirasDoGrupoCarteira(br.com.elnoza.web.custodia.service.business.clearings.bean.GrupoCarteira)
	 */
	public List<CarteiraInvestimento> consultarListaCarteirasDoGrupoCarteira(GrupoCarteira grupoCarteira) throws ClearingsServiceException {

		List<CarteiraInvestimento> retorno = new ArrayList<CarteiraInvestimento>();

		// The group code is sent as text via Long.toString, whereas consultarListaGrupoCarteira
		// sends the user code as a long.
		SqlParameterSource entrada = new MapSqlParameterSource()
										.addValue("par_tipoAcao", 1)
										.addValue("par_Filtro", Long.toString(grupoCarteira.getCodigo()))
										.addValue("par_Ordem", "A");

		List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedure("dbo.pSeltGrpExtrtCartClerg").execute(entrada));

		for (Map<String, Object> linha : linhas) {
			CarteiraInvestimento carteira = new CarteiraInvestimento();
			// BigDecimal.toString keeps the scale, so 123 gives "123" but 123.00 would give
			// "123.00"; the two SELIC columns are narrowed with longValue() and must not be null.
			carteira.setCodigoCarteira(((BigDecimal)linha.get("nCartInves")).toString());
			carteira.setCodigoCarteiraCblc((String)linha.get("cFundoCblc"));
			carteira.setCodigoCarteiraCetip((String)linha.get("cFundoCetip"));
			carteira.setCodigoCarteiraSelic((String)linha.get("cFundoSelic"));
			carteira.setCodigoCarteiraExterno((String)linha.get("cProdExterFundo"));
			carteira.setCodigoCarteiraSelicBmf(((BigDecimal)linha.get("cFundoSelicBmf")).longValue());
			carteira.setCodigoCarteiraSelicBovespa(((BigDecimal)linha.get("cFundoSelicBovespa")).longValue());
			carteira.setDescricaoCarteira((String)linha.get("iGnrcoFundoInves"));
			retorno.add(carteira);
		}

		return retorno;
	}

}
