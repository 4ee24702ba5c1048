/*
 * Reads and maintains investment portfolios from two sources: the SBLF transaction, called through
 * an injected PDC adapter and paged with a restart key, and stored procedures run through the
 * inherited SpringJDBCBase helpers. consultarListaCarteirasDisponiveisSblf needs the adapter set
 * by setCarteiraInvestimentoPDCAdapter first; the other two methods only use the procedure call.
 * Each method either builds CarteiraInvestimento beans from returned rows or sends one bean's
 * fields as named procedure parameters.
 */
package br.com.elnoza.web.custodia.service.data.dao.clearings.impl;

import br.com.elnoza.web.aq.application.error.BradescoBaseException;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcAdapterFunctionalException;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcConnectorException;
import br.com.elnoza.web.custodia.service.business.clearings.bean.CarteiraInvestimento;
import br.com.elnoza.web.custodia.service.business.exception.ClearingsServiceException;
import br.com.elnoza.web.custodia.service.business.util.StringUtils;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.clearings.ICarteiraDAO;
import br.com.elnoza.web.transacao.service.data.pdc.SBLF.carteira.investimento.ICarteiraInvestimentoPDCAdapter;
import br.com.elnoza.web.transacao.service.data.pdc.SBLF.carteira.investimento.request.CarteiraInvestimentosIn;
import br.com.elnoza.web.transacao.service.data.pdc.SBLF.carteira.investimento.response.CarteiraInvestimentosOut;
import br.com.elnoza.web.transacao.service.data.pdc.SBLF.carteira.investimento.response.Carteiras;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;

/**
 * Classe implementada para comunicação do business para a camada de dados.
 * Implementa os métodos relacionados com acesso á base de dados para Gestão de Carteiras de Investimento / Fundo Gestão.
 */
public class CarteiraDAOImpl extends SpringJDBCBase implements ICarteiraDAO {

	/** The Constant OK. */
	private static final String OK = "OK";

	/** The carteira investimento pdc adapter. */
	private ICarteiraInvestimentoPDCAdapter carteiraInvestimentoPDCAdapter;

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.clearings.ICarteiraDAO#consultarListaCarteirasDisponiveisSblf(java.lang.String)
	 */
	public List<CarteiraInvestimento> consultarListaCarteirasDisponiveisSblf(String codigoUsuario)
			throws ClearingsServiceException {

		List<CarteiraInvestimento> retorno = new ArrayList<CarteiraInvestimento>();

		try {

			//SBLF.carteira.investimento
			CarteiraInvestimentosIn in = new CarteiraInvestimentosIn();
			in.setUSUARIO(codigoUsuario);

			CarteiraInvestimentosOut out = null;

			// Paging loop: each call returns one page plus OUTRESTART, which is copied into
			// ENTRESTART so the next call sends it back. The loop stops once OUTRESTART is null or
			// empty, so a first page with key "X" and a second with "" make two calls.
			do {
				out = carteiraInvestimentoPDCAdapter.invokeProcess(in);

				//Atualiza a entrada com o OUTRESTART
				in.setENTRESTART(out.getOUTRESTART());

				Carteiras[] carteirasSblfArray = out.getCarteiras();

				// Bounded by getCarteirasCount(), not by the array length, so only the entries the
				// response counts are read.
				for (int i = 0; i < out.getCarteirasCount(); i++) {

					CarteiraInvestimento carteiraInvestimento = new CarteiraInvestimento();

					// Every response field must be non-null, since trim() is called on it
					// directly; the portfolio code is also passed through
					// StringUtils.cortaZerosAEsquerda.
					carteiraInvestimento.setCodigoCarteira(StringUtils.cortaZerosAEsquerda(carteirasSblfArray[i]
							.getCOD_CARTEIRA().trim()));
					carteiraInvestimento.setCodigoCarteiraCblc(carteirasSblfArray[i].getCOD_CARTEIRA_CBLC().trim());
					carteiraInvestimento.setCodigoCarteiraCetip(carteirasSblfArray[i].getCOD_CARTEIRA_CETIP().trim());
					carteiraInvestimento.setCodigoCarteiraExterno(carteirasSblfArray[i].getCOD_CARTEIRA_EXT().trim());
					carteiraInvestimento.setCodigoCarteiraSelic(carteirasSblfArray[i].getCOD_CARTEIRA_SELIC().trim());
					// Parsed as a number after trimming; a blank field leaves the code unset.
					String codigoSelicBmf = carteirasSblfArray[i].getCOD_CARTEIRA_SELIC_BMF().trim();
					if (!codigoSelicBmf.isEmpty()) {
						// Long.parseLong throws NumberFormatException for text such as "12A", and
						// no catch clause below handles it, so it leaves the method.
						carteiraInvestimento.setCodigoCarteiraSelicBmf(Long.parseLong(codigoSelicBmf));
					}
					String codigoSelicBovespa = carteirasSblfArray[i].getCOD_CARTEIRA_SELIC_BOVESPA().trim();
					if (!codigoSelicBovespa.isEmpty()) {
						carteiraInvestimento.setCodigoCarteiraSelicBovespa(Long.parseLong(codigoSelicBovespa));
					}
					carteiraInvestimento.setDescricaoCarteira(carteirasSblfArray[i].getDES_CARTEIRA().trim());

					retorno.add(carteiraInvestimento);
				}

			} while (out.getOUTRESTART() != null && !out.getOUTRESTART().isEmpty());

		} catch (PdcAdapterFunctionalException e) {
			// Each caught exception is rethrown unchanged, so callers see the adapter's own
			// exception types.
			throw e;
		} catch (PdcConnectorException e) {
			throw e;
		} catch (BradescoBaseException e) {
			throw e;
		}

		// No portfolios across all pages yields null, not an empty list, so callers must check for
		// null.
		if (retorno.size() == 0) {
			retorno = null;
		}

		return retorno;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.clearings.ICarteiraDAO#atualizarCarteira(br.com.elnoza.web.custodia.service.business.clearings.bean.CarteiraInvestimento, long)
	 */
	public String atualizarCarteira(CarteiraInvestimento carteiraInvestimento, long usuario)
			throws ClearingsServiceException {

		//Gerenciar Carteiras
		SqlParameterSource entradaCarteiras = new MapSqlParameterSource()
										.addValue("par_nCartInves", carteiraInvestimento.getCodigoCarteira())
										.addValue("par_iGnrcoFundoInves", StringUtils.trataString(carteiraInvestimento.getDescricaoCarteira().toUpperCase()))
										.addValue("par_cFundoCblc", String.valueOf(carteiraInvestimento.getCodigoCarteiraCblc()))
										.addValue("par_cFundoCetip", String.valueOf(carteiraInvestimento.getCodigoCarteiraCetip()))
										.addValue("par_cFundoSelic", String.valueOf(carteiraInvestimento.getCodigoCarteiraSelic()))
										.addValue("par_cProdExterFundo", String.valueOf(carteiraInvestimento.getCodigoCarteiraExterno()))
										.addValue("par_cFundoSelicBmf", String.valueOf(carteiraInvestimento.getCodigoCarteiraSelicBmf()))
										.addValue("par_cFundoSelicBovespa", String.valueOf(carteiraInvestimento.getCodigoCarteiraSelicBovespa()))				
										.addValue("par_cFuncBdscoManut", String.valueOf(usuario));

		// Description must be non-null because toUpperCase is called on it; every other value is
		// sent as its String.valueOf text. The procedure's result is ignored, and OK is returned
		// whenever execute returns without throwing.
		super.criarChamadaProcedure("dbo.pMlttCartInvesClerg").execute(entradaCarteiras);

		return OK;
	}


	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.clearings.ICarteiraDAO#consultarCarteiraRemessa(short, short, java.util.Date)
	 */
	public List<CarteiraInvestimento> consultarCarteiraRemessa(short codigoCamara,
			short codigoTipoExtrato, Date dataMovimento) throws ClearingsServiceException {
		
		List<CarteiraInvestimento> retorno = new ArrayList<CarteiraInvestimento>();

		SqlParameterSource entrada = new MapSqlParameterSource()
									.addValue("par_nCmara", codigoCamara)
									.addValue("par_cTpoExtrt", codigoTipoExtrato)
									.addValue("par_dMovtoClerg", dataMovimento);

		// Only the cFundoClerg column is read, so each returned bean carries just its portfolio
		// code; with no rows the list is empty, never null.
		List<Map<String, Object>> linhas = super.obterResultado(super.criarChamadaProcedure("dbo.PSELTCTRLLOG").execute(entrada));

		for (Map<String, Object> linha : linhas) {
			CarteiraInvestimento carteiraInvestimento = new CarteiraInvestimento();
			carteiraInvestimento.setCodigoCarteira((String)linha.get("cFundoClerg"));
			retorno.add(carteiraInvestimento);
		}

		return retorno;
	}	

	/**
	 * Define o PdcAdapter utilizado na comunicação com a Transação.
	 *
	 * @param carteiraInvestimentoPDCAdapter the new carteira investimento pdc adapter
	 */
	public void setCarteiraInvestimentoPDCAdapter(ICarteiraInvestimentoPDCAdapter carteiraInvestimentoPDCAdapter) {
		// Must be called before consultarListaCarteirasDisponiveisSblf, which uses this adapter
		// without a null check.
		this.carteiraInvestimentoPDCAdapter = carteiraInvestimentoPDCAdapter;
	}
}
