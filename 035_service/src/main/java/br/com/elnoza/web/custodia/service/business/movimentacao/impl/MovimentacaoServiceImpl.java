/*
 * Records fund movements, both applications and redemptions, and reads related data such as
 * blocks, notes and period statements. Insertion starts at the public inserirMovimento. It checks
 * the date against today, then isFeitoConferido decides whether the movement becomes a conference
 * record or is inserted directly. The direct path truncates the date, derives the physical and
 * then the financial settlement dates, assigns a note id and dispatches by movement type code to
 * DAO inserts. A separate path, inserirMovimentoWebServices, sends movements to web services after
 * an optional duplicity check. Most other methods delegate to the DAO or web services injected
 * through the setters, which must be set before the methods that use them run.
 */
package br.com.elnoza.web.custodia.service.business.movimentacao.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.custodia.service.business.dadoscliente.DadosClienteFactory;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cpf;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.StatusTipoUsuario;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.dadosfundos.DadosFundosFactory;
import br.com.elnoza.web.custodia.service.business.empresa.EmpresaFactory;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.CriterioResgateFundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.EmpresaFundos;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.TipoCalculoLiquidacaoFinanceira;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementarUsuario;
import br.com.elnoza.web.custodia.service.business.movimentacao.IMovimentacaoService;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Bloqueio;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.CriterioResgate;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.MovimentoConferencia;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.MovimentoPadrao;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.MovimentosFundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoFuncao;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoMovimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.exception.MovimentacaoException;
import br.com.elnoza.web.custodia.service.data.dao.movimentacao.IMovimentacaoDAO;
import br.com.elnoza.web.custodia.service.webservices.movimentacao.IDuplicidadeWebServices;
import br.com.elnoza.web.custodia.service.webservices.movimentacao.IMovimentacaoWebServices;
import br.com.elnoza.web.custodia.service.webservices.relatorio.IRelatoriosWebservices;

import java.rmi.RemoteException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * Holds no per-call state besides the injected collaborators. The direct insert and
 * alterarMovimentoAgendado change the Movimento they receive in place, so callers see the
 * normalized date, settlement dates, note id and cleared amount fields afterwards.
 */
public class MovimentacaoServiceImpl implements IMovimentacaoService {

	/**
	 * Movimento agendado.
	 */

	private static final String MOV_AGENDADO = "A";

	/**
	 * Log manager
	 */
	private ILogManager logManager;

	/**
	 * Movimentacao DAO
	 */
	private IMovimentacaoDAO movimentacaoDAO;

	/**
	 * Movimentacao WebServices
	 */
	private IMovimentacaoWebServices movimentacaoWebServices;

	/**
	 * Relatorios WebServices
	 */
	private IRelatoriosWebservices relatoriosWebservices;

	/**
	 * Duplicidade WebServices
	 */
	private IDuplicidadeWebServices duplicidadeWebServices;

	/**
	 * @param pLogManager
	 *            the logManager to set
	 */
	public void setLogManager(ILogManager pLogManager) {
		// Every informational and error log call in this class dereferences this field, including
		// those inside isFeitoConferido.
		logManager = pLogManager;
	}

	/**
	 * @param pMovimentacaoDAO
	 *            the movimentacaoDAO to set
	 */
	public void setMovimentacaoDAO(IMovimentacaoDAO pMovimentacaoDAO) {
		// Nearly every method here relies on this DAO, including the note id generator and all
		// direct insert variants.
		movimentacaoDAO = pMovimentacaoDAO;
	}

	/**
	 * Verifica se o movimento é feito/conferido
	 * 
	 * @param pMovimento
	 *            O Movimento.
	 * @param pUsuario
	 *            O Usuário.
	 * @return <code>true</code>, se for feito/conferido ou <code>false</code>
	 *         para o contrário.
	 */
	private boolean isFeitoConferido(Movimento pMovimento, Usuario pUsuario) {
		// Starts false, so two cases yield false: a USUARIO_DAC user, and a found authorizing user
		// with no complementary module number 2.
		boolean isFeitoConferido = false;

		// Users of type USUARIO_DAC skip every check below, so their movements are never routed to
		// conference.
		if (pUsuario.getTipoUsuario() != StatusTipoUsuario.USUARIO_DAC) {
			Usuario usuario = null;

			// Without an authorizing CPF, usuario stays null and the else branch below applies the
			// company and fund checks.
			if (pMovimento.getCpfAutorizante() != null) {

				// Obtem o usuário autorizante
				usuario = DadosClienteFactory.getUsuarioService()
						.obterUsuario(Cpf.valueOf(pMovimento.getCpfAutorizante()),
								pUsuario.getEmpresa());

			}

			if (usuario != null) {
				logManager.info(this, "Movimento com CPF autorizante ["
						+ usuario.getChaveAcesso().getDocumento().getNumero()
						+ "]");

				// A found authorizing user leads to conference only through module number 2. When
				// that module has both automatic-movement authorization and the acceptance term
				// true, the flag stays false.
				for (ModuloComplementarUsuario modulo : usuario
						.getListaModuloComplementarUsuario()) {

					// Only module number 2 is examined. If the list holds it more than once, each
					// entry is evaluated and any one of them can set the flag.
					if (modulo.getNumero().shortValue() == 2) {

						// The conference checks run when either flag is false, for example
						// authorization true and acceptance term false.
						if (!(modulo.getAutorizacaoMovimentoAutomatico() && modulo
								.getTermoAceiteMovimentoAutomatico())) {
							logManager.info(
									this,
									"Usuário ["
											+ usuario.getChaveAcesso()
													.getNome()
											+ "] não aceitou termo de autorização ou "
											+ "termo de aceite. Movimento sujeito a conferência.");

							// A empresa do fundo tem status
							// “Feito/conferido” ativado.
							Empresa empresa = new Empresa();
							// Only the external code of the fund's company is copied into a fresh
							// Empresa, so that key is the only company data the company service
							// receives.
							empresa.setCodigoExterno(pMovimento.getFundo()
									.getEmpresa().getCodigoExterno());
							// The company setting takes precedence: when it is active, the fund
							// parameter is never consulted.
							if (EmpresaFactory.getEmpresaService()
									.verificarEmpresaFeitoConferido(empresa)) {
								logManager
										.info(this,
												"Empresa com status feito/conferido ativo, Movimento sujeito a conferência.");
								isFeitoConferido = true;
							} else {
								/*
								 * O Fundo do movimento tem status do parâmetro
								 * “Feito/conferido” ativado.
								 */
								if (pMovimento.getFundo().getFundoParametro() == null) {
									// Fund parameters are requested only when absent, because the
									// next condition reads getFeitoConferido from them and needs a
									// non-null parameter object.
									DadosFundosFactory
											.getFundosService()
											.obterParametrosFundo(
													pMovimento.getFundo());
								}
								if (pMovimento.getFundo().getFundoParametro()
										.getFeitoConferido()) {
									logManager
											.info(this,
													"Fundo com status feito/conferido ativado, Movimento sujeito a conferência.");
									isFeitoConferido = true;
								}
							}
						} else {
							logManager.info(this, "CPF Autorizante ["
									+ usuario.getChaveAcesso().getDocumento().getNumero()
									+ "] aceitou termo de autorização e termo de aceite.");
						}
					}
				}
			} else {
				// Reached when no authorizing CPF is given, or when no user matches it in the
				// requesting user's company. The same company-then-fund checks then decide.
				logManager.info(this, "Regra de Movimento com CPF ["
						+ pMovimento.getCpfAutorizante()
						+ "] autorizante não atendida, "
						+ "Usuário não encontrado na empresa ["
						+ pUsuario.getEmpresa().getCnpj().getCnpjFormatado()
						+ "]");
				// A empresa do fundo tem status
				// “Feito/conferido” ativado.
				Empresa empresa = new Empresa();
				empresa.setCodigoExterno(pMovimento.getFundo().getEmpresa()
						.getCodigoExterno());
				if (EmpresaFactory.getEmpresaService()
						.verificarEmpresaFeitoConferido(empresa)) {
					logManager
							.info(this,
									"Empresa com status feito/conferido ativo, Movimento sujeito a conferência.");
					isFeitoConferido = true;
				} else {
					/*
					 * O Fundo do movimento tem status do parâmetro
					 * “Feito/conferido” ativado.
					 */
					if (pMovimento.getFundo().getFundoParametro() == null) {
						DadosFundosFactory.getFundosService()
								.obterParametrosFundo(pMovimento.getFundo());
					}
					if (pMovimento.getFundo().getFundoParametro()
							.getFeitoConferido()) {
						logManager
								.info(this,
										"Fundo com status feito/conferido ativado, Movimento sujeito a conferência.");
						isFeitoConferido = true;
					}
				}
			}
		}
		logManager
				.info(this,
						isFeitoConferido ? "Movimento é feito/conferido."
								: "Movimento NÃO é feito/conferido.");
		return isFeitoConferido;
	}

	/**
	 * @see br.com.elnoza.web.custodia.service.business.movimentacao.IMovimentacaoService#inserirMovimentoWebServices
	 *      (br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento,
	 *      boolean)
	 */
	public void inserirMovimentoWebServices(Movimento movimento,
			boolean duplicidadeVista) {

		// Codes RT, NB, NC, NL and NT get the lowest-tax redemption criterion, replacing any
		// criterion already set. Codes RC, RL, RB and applications keep whatever criterion they
		// carry.
		if ("RT".equals(movimento.getTipoMovimento().getCodigo())
				|| "NB".equals(movimento.getTipoMovimento().getCodigo())
				|| "NC".equals(movimento.getTipoMovimento().getCodigo())
				|| "NL".equals(movimento.getTipoMovimento().getCodigo())
				|| "NT".equals(movimento.getTipoMovimento().getCodigo())) {
			
			CriterioResgateFundo criterioResgateFundo = new CriterioResgateFundo();
			criterioResgateFundo.setCodigo(CriterioResgate.MENOR_IMPOSTO.getCodigo());
			movimento.setCriterioResgateFundo(criterioResgateFundo);
		}

		// When the caller has not yet seen the duplicity warning, the duplicity service runs
		// first, and an exception from it stops the insert. When duplicidadeVista is true, the
		// movement is sent without that check.
		if (!duplicidadeVista) {
			duplicidadeWebServices.verificarDuplicidade(movimento);
			movimentacaoWebServices.inserirMovimento(movimento);
		} else {
			movimentacaoWebServices.inserirMovimento(movimento);
		}
	}

	/**
	 * Performs the direct insert once the public method has passed its date and conference checks.
	 * The steps below change pMovimento, and RemoteException is declared so the public caller can
	 * wrap it.
	 */
	private void inserirMovimento(Movimento pMovimento, Long idNotaResgatada)
			throws RemoteException {

		// Retira o horário da data de movimento
		Calendar calendar = GregorianCalendar.getInstance();
		calendar.setTime(pMovimento.getDataMovimento());
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);

		// The truncated date is stored back before the settlement dates are derived, so both start
		// from midnight; for example 10:45 on the 5th becomes 00:00 on the 5th.
		pMovimento.setDataMovimento(calendar.getTime());

		// inicia calculo de data de liquidação
		// fisica e financeira.
		obterDataLiquidacaoFisica(pMovimento);
		// Financial settlement must come after physical settlement, because when the fund
		// calculates from the physical date it reads the value just set.
		obterDataLiquidacaoFinanceira(pMovimento);

		// A note id already present on the movement is kept; only a missing one is generated.
		if (pMovimento.getIdNota() == null) {
			pMovimento.setIdNota(movimentacaoDAO.gerarIdNota());
		}

		// Code A is an application and every other code is treated as a redemption. MOV_AGENDADO
		// is compared against the standard-movement code, a different field that also uses A.
		if ("A".equals(pMovimento.getTipoMovimento().getCodigo())) {
			if (MOV_AGENDADO.equals(pMovimento.getMovimentoPadrao().getCodigo())) {
				movimentacaoDAO.inserirMovimentoAplicacaoAgendado(pMovimento);
			} else {
				movimentacaoDAO.inserirMovimentoAplicacao(pMovimento);
			}
		} else {
			// movimento RESGATE

			if (movimentacaoDAO.existeResgateTotalAgendado(pMovimento.getCotista(),
					pMovimento.getFundo(), pMovimento.getDataMovimento())) {
				// Any redemption on a cotista and fund that already has a total redemption
				// scheduled for this date is refused with code -2, before scheduled or immediate
				// handling.
				throw new MovimentacaoException(
						"Já existe um resgate total agendado.", "-2");
			}

			// Scheduled redemptions of every kind go to one handler; immediate ones are dispatched
			// by type code below.
			if (MOV_AGENDADO.equals(pMovimento.getMovimentoPadrao()
					.getCodigo())) {

				processsarMovimentoResgateAgendado(pMovimento, idNotaResgatada);
			} else {

				// Codes outside RT, NT, RC, NC, RL, RB, NL and NB match none of these branches, so
				// nothing is inserted for them and no exception is raised.
				if ("RT".equals(pMovimento.getTipoMovimento()
						.getCodigo())
						|| "NT".equals(pMovimento.getTipoMovimento()
								.getCodigo())) {

					processarMovimentoResgateTotal(pMovimento, idNotaResgatada);

				} else if ("RC".equals(pMovimento.getTipoMovimento()
						.getCodigo())
						|| "NC".equals(pMovimento
								.getTipoMovimento().getCodigo())) {

					processarMovimentoResgatePorCotas(pMovimento, idNotaResgatada);

				} else if ("RL".equals(pMovimento.getTipoMovimento()
						.getCodigo())
						|| "RB".equals(pMovimento.getTipoMovimento()
								.getCodigo())
						|| "NL".equals(pMovimento.getTipoMovimento()
								.getCodigo())
						|| "NB".equals(pMovimento.getTipoMovimento()
								.getCodigo())) {

					processarMovimentoResgateLiquido(pMovimento, idNotaResgatada);
				}
			}
		}
	}

	/**
	 * @see br.com.elnoza.web.custodia.service.business.movimentacao.IMovimentacaoService#inserirMovimento
	 *      (br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento,
	 *      java.lang.Long,
	 *      br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario)
	 */
	public void inserirMovimento(Movimento pMovimento,
			Long idNotaResgatada, Usuario usuario) throws MovimentacaoException {

		// Throws code -6 for a date before today's midnight. The return value is not used because
		// the method either returns false or throws.
		isMovimentoRetroativo(pMovimento);

		// The conference path copies the bean properties into a MovimentoConferencia marked as an
		// inclusion. idNotaResgatada is not used there, and the copied note id is replaced by a
		// freshly generated one.
		if (isFeitoConferido(pMovimento, usuario)) {
			MovimentoConferencia movimentoConferencia = new MovimentoConferencia();
			BeanUtils.copyProperties(pMovimento, movimentoConferencia);
			movimentoConferencia.setTipoFuncao(TipoFuncao.INCLUSAO);
			inserirMovimentoFeitoConferido(movimentoConferencia);
		} else {
			// Any exception from the private insert, including a MovimentacaoException for an
			// existing scheduled total redemption or for active blocks, is logged here and
			// passed on to the caller.
			try {
				inserirMovimento(pMovimento, idNotaResgatada);
			} catch (RuntimeException e) {
				logManager.error(this, e);
				throw e;
			} catch (Exception e) {
				logManager.error(this, e);
				// Checked exceptions such as RemoteException are wrapped in RuntimeException after
				// logging, while runtime exceptions are rethrown unchanged.
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * Clears the typed amount the redemption kind does not use, then writes the scheduled
	 * redemption. Total codes RT and NT clear both value and quota count, quota codes RC and NC
	 * clear the value, and any other code clears the quota count.
	 */
	private void processsarMovimentoResgateAgendado(Movimento movimento,
			Long idNotaResgatada) {
		if ("RT".equals(movimento.getTipoMovimento()
				.getCodigo())
				|| "NT".equals(movimento.getTipoMovimento()
						.getCodigo())) {

			movimento.setValorDigitado(null);
			movimento.setQuantidadeDeCotasDigitada(null);

		} else if ("RC".equals(movimento.getTipoMovimento()
				.getCodigo())
				|| "NC".equals(movimento
						.getTipoMovimento().getCodigo())) {

			movimento.setValorDigitado(null);

		} else {
			movimento.setQuantidadeDeCotasDigitada(null);
		}

		// The N-prefixed codes NT, NL, NB and NC use the DAO overload that also receives
		// idNotaResgatada; the others use the overload without it.
		if (!("NT".equals(movimento.getTipoMovimento().getCodigo())
				|| "NL".equals(movimento.getTipoMovimento().getCodigo()) 
				|| "NB".equals(movimento.getTipoMovimento().getCodigo())
				|| "NC".equals(movimento.getTipoMovimento()
						.getCodigo()))) {

			movimentacaoDAO.inserirMovimentoResgateAgendado(movimento);
		} else {
			movimentacaoDAO.inserirMovimentoResgateAgendado(movimento,
					idNotaResgatada);
		}
	}

	/**
	 * Picks the DAO overload by whether a redeemed note id is given;
	 * processarMovimentoResgatePorCotas below follows the same rule.
	 */
	private void processarMovimentoResgateLiquido(Movimento pMovimento,
			Long idNotaResgatada) {
		if (idNotaResgatada != null) {
			movimentacaoDAO.inserirMovimentoResgate(pMovimento,
					idNotaResgatada);
		} else {
			movimentacaoDAO.inserirMovimentoResgate(pMovimento);
		}
	}

	private void processarMovimentoResgatePorCotas(Movimento pMovimento,
			Long idNotaResgatada) {
		if (idNotaResgatada != null) {
			movimentacaoDAO.inserirMovimentoResgate(pMovimento,
					idNotaResgatada);
		} else {
			movimentacaoDAO.inserirMovimentoResgate(pMovimento);
		}
	}

	private void processarMovimentoResgateTotal(Movimento pMovimento,
			Long idNotaResgatada) {
		// Blocks are looked up by the fund's company, fund, cotista and movement date. Any
		// returned block refuses the total redemption with code -1, and nothing is inserted.
		List<Bloqueio> listaBloqueio = movimentacaoDAO.obterBloqueio(pMovimento
				.getFundo().getEmpresa(), pMovimento.getFundo(),
				pMovimento.getCotista(), pMovimento.getDataMovimento());
		if (listaBloqueio.isEmpty()) {
			// RT inserts without a note reference. The other code routed here, NT, passes
			// idNotaResgatada even when it is null.
			if ("RT".equals(pMovimento.getTipoMovimento()
					.getCodigo())) {
				movimentacaoDAO.inserirMovimentoResgateTotal(pMovimento);
			} else {
				movimentacaoDAO.inserirMovimentoResgateTotal(pMovimento,
						idNotaResgatada);
			}
		} else {
			throw new MovimentacaoException(
					"Existem bloqueios ativos para este fundo/cotista", "-1");
		}
	}

	/**
	 * @see br.com.elnoza.web.custodia.service.business.movimentacao.IMovimentacaoService#obterDataLiquidacaoFisica
	 *      (br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento)
	 */
	public Date obterDataLiquidacaoFisica(Movimento movimento) {
		// Adds the fund's physical-settlement day count for applications to the movement date as
		// calendar days and stores the result on the movement. The calendar is lenient, so
		// overflow rolls into the next month: 30 January plus 3 days gives 2 February.
		Date dataMovimento = movimento.getDataMovimento();
		Calendar calendar = Calendar.getInstance();

		calendar.setTime(dataMovimento);
		calendar.set(
				Calendar.DATE,
				calendar.get(Calendar.DATE)
						+ movimento.getFundo().getFundoParametro()
								.getQuantidadeDiasLiqFisicaAplicacao()
								.intValue());

		movimento.setDataLiquidacaoFisica(calendar.getTime());

		return movimento.getDataLiquidacaoFisica();

	}

	/**
	 * @see br.com.elnoza.web.custodia.service.business.movimentacao.IMovimentacaoService#obterDataLiquidacaoFinanceira
	 *      (br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento)
	 */
	public Date obterDataLiquidacaoFinanceira(Movimento movimento) {
		// Uses the movement date as its base unless the fund calculates from the physical
		// settlement date, in which case obterDataLiquidacaoFisica must run first. Example: a
		// movement on the 10th with 1 physical and 2 financial days gives the 13th on the physical
		// basis and the 12th otherwise.
		Date dataMovimento = movimento.getDataMovimento();

		if (movimento.getFundo().getFundoParametro()
				.getCalculoLiquidacaoFinanceira() == TipoCalculoLiquidacaoFinanceira.DATA_LIQUIDACAO_FISICA) {
			dataMovimento = movimento.getDataLiquidacaoFisica();
		}

		Calendar calendar = Calendar.getInstance();

		calendar.setTime(dataMovimento);
		calendar.set(
				Calendar.DATE,
				calendar.get(Calendar.DATE)
						+ movimento.getFundo().getFundoParametro()
								.getQuantidadeDiasLiqFinanceiraAplicacao()
								.intValue());

		movimento.setDataLiquidacaoFinanceira(calendar.getTime());

		return movimento.getDataLiquidacaoFinanceira();
	}

	/**
	 * Retorna se movimento é agendado ou não.
	 * 
	 * @param movimento
	 *            O movimento.
	 * @return <code>Boolean</code>, <code>true</code> para agendado,
	 *         <code>false</code> para não agendado.
	 */
	static Boolean isMovimentoAgendado(Movimento movimento) {
		// Compares only day, month and year as dd/MM/yyyy text. A movement on today's calendar day
		// is not scheduled, and any other day, past or future, counts as scheduled. For example,
		// now at 08:00 against a movement today at 23:00 gives false.
		Boolean agendado = true;
		Date data = GregorianCalendar.getInstance().getTime();
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		if (sdf.format(data).equals(sdf.format(movimento.getDataMovimento()))) {
			agendado = false;
		}
		return agendado;
	}

	/**
	 * Retorna se movimento é retroativo ou não.
	 * 
	 * @param movimento
	 *            O movimento.
	 * @return <code>Boolean</code>, <code>true</code> para retroativo,
	 *         <code>false</code> para não retroativo.
	 */
	static Boolean isMovimentoRetroativo(Movimento movimento) {
		Boolean retroativo = false;
		// Today's midnight is the cutoff. A movement dated yesterday at 23:59 falls before it and
		// throws code -6, while one dated today at 00:00 is not after the cutoff and passes.
		Calendar gc = GregorianCalendar.getInstance();
		gc.set(Calendar.MILLISECOND, 0);
		gc.set(Calendar.SECOND, 0);
		gc.set(Calendar.MINUTE, 0);
		gc.set(Calendar.HOUR_OF_DAY, 0);

		Date dataSistema = gc.getTime();

		if (dataSistema.after(movimento.getDataMovimento())) {
			retroativo = true;
			throw new MovimentacaoException(
					"Data do movimento não pode ser retroativa", "-6");
		}

		return retroativo;
	}

	/**
	 * @see br.com.elnoza.web.custodia.service.business.movimentacao.IMovimentacaoService#obterBloqueio
	 *      (br.com.elnoza.web.custodia.service.business.fundos.bean.EmpresaFundos,
	 *      br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo,
	 *      br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista,
	 *      java.util.Date)
	 */
	public List<Bloqueio> obterBloqueio(EmpresaFundos empresaAtivaSelecionada,
			Fundo fundo, Cotista cotista, Date date) {
		// Passes its arguments through unchanged. processarMovimentoResgateTotal runs the same DAO
		// query to decide whether a total redemption is blocked.
		return movimentacaoDAO.obterBloqueio(empresaAtivaSelecionada, fundo,
				cotista, date);
	}

	/**
	 * @see br.com.elnoza.web.custodia.service.business.movimentacao.IMovimentacaoService#obterBloqueios
	 *      (java.lang.String, java.util.Date)
	 */
	public List<Bloqueio> obterBloqueios(String xmlProc, Date date) {
		return movimentacaoDAO.obterBloqueios(xmlProc, date);
	}

	/**
	 * @see br.com.elnoza.web.custodia.service.business.movimentacao.IMovimentacaoService#obterPosicaoBloqueio
	 *      (br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo,
	 *      br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista,
	 *      java.util.Date)
	 */
	public List<Bloqueio> obterPosicaoBloqueio(Fundo pFundo, Cotista pCotista,
			Date pDataPosicao) {
		return movimentacaoDAO.obterPosicaoBloqueio(pFundo, pCotista,
				pDataPosicao);
	}

	/**
	 * @see br.com.elnoza.web.custodia.service.business.movimentacao.IMovimentacaoService#gerarIdNota
	 */
	public Long gerarIdNota() {
		// Uses the same DAO generator that the insert paths call when a movement has no note id.
		return movimentacaoDAO.gerarIdNota();
	}

	/**
	 * @see br.com.elnoza.web.custodia.service.business.movimentacao.
	 *      IMovimentacaoService#existeResgateTotalAgendado(
	 *      br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista,
	 *      br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo,
	 *      java.util.Date)
	 */
	public boolean existeResgateTotalAgendado(Cotista cotista, Fundo fundo,
			Date dataMovimento) {
		// This is the same query the direct insert uses to refuse a redemption with code -2.
		return movimentacaoDAO.existeResgateTotalAgendado(cotista, fundo,
				dataMovimento);
	}

	/**
	 * @see br.com.elnoza.web.custodia.service.business.movimentacao.
	 *      IMovimentacaoService
	 *      #obterMovimentacaoBloqueio(br.com.elnoza.web.custodia
	 *      .service.business.empresa.bean.Empresa,
	 *      br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo,
	 *      br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista,
	 *      java.util.Date, java.util.Date)
	 */
	public List<Bloqueio> obterMovimentacaoBloqueio(
			Empresa empresaAtivaSelecionada, Fundo fundo, Cotista cotista,
			Date dataInicial, Date dataFinal) {
		return movimentacaoDAO.obterMovimentacaoBloqueio(
				empresaAtivaSelecionada, fundo, cotista, dataInicial, dataFinal);
	}

	/**
	 * @see br.com.elnoza.web.custodia.service.business.movimentacao.
	 *      IMovimentacaoService
	 *      #obterMovimento(java.lang.Long)
	 */
	public Movimento obterMovimento(Long idNota) {
		// The false flag selects the regular movement lookup, while obterMovimentoConferencia
		// below passes true.
		Boolean isMovimentoConferencia = false;
		return movimentacaoDAO.obterMovimento(idNota, isMovimentoConferencia);
	}

	/**
	 * @see br.com.elnoza.web.custodia.service.business.movimentacao.
	 *      IMovimentacaoService
	 *      #obterMovimentoConferencia(java.lang.Long)
	 */
	public Movimento obterMovimentoConferencia(Long idNota) {
		Boolean isMovimentoConferencia = true;
		return movimentacaoDAO.obterMovimento(idNota, isMovimentoConferencia);
	}

	/**
	 * @see br.com.elnoza.web.custodia.service.business.movimentacao.
	 *      IMovimentacaoService
	 *      #removerMovimentoAgendado(java.lang.Long)
	 */
	public void removerMovimentoAgendado(Long idNota) {
		movimentacaoDAO.removerMovimentoAgendado(idNota);
	}

	/**
	 * Replaces a scheduled movement. The new movement gets a time-free date, the scheduled
	 * standard code, fresh settlement dates and always a new note id. The DAO then receives it
	 * together with the id of the note being replaced.
	 */
	public void alterarMovimentoAgendado(Long idNotaMovimentoRemovido,
			Movimento movimentoNovo) {

		// Retira o horário da data de movimento
		Calendar calendar = GregorianCalendar.getInstance();
		calendar.setTime(movimentoNovo.getDataMovimento());
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);

		movimentoNovo.setDataMovimento(calendar.getTime());

		MovimentoPadrao movimentoPadrao = new MovimentoPadrao();
		// Forcing this code marks the replacement as scheduled, whatever standard code the caller
		// set.
		movimentoPadrao.setCodigo(MOV_AGENDADO);
		movimentoNovo.setMovimentoPadrao(movimentoPadrao);

		// inicia calculo de data de liquidação
		// fisica e financeira.
		obterDataLiquidacaoFisica(movimentoNovo);
		obterDataLiquidacaoFinanceira(movimentoNovo);

		// Unlike the direct insert, any note id already on movimentoNovo is overwritten here.
		movimentoNovo.setIdNota(movimentacaoDAO.gerarIdNota());

		// Redemptions clear the unused typed amount by the same rules as
		// processsarMovimentoResgateAgendado; applications with code A keep both amounts.
		if (!movimentoNovo.getTipoMovimento().getCodigo()
				.equals("A")) {

			if ("RT".equals(movimentoNovo
					.getTipoMovimento().getCodigo())
					|| "NT"
							.equals(movimentoNovo.getTipoMovimento()
									.getCodigo())) {

				movimentoNovo.setValorDigitado(null);
				movimentoNovo.setQuantidadeDeCotasDigitada(null);

			} else if ("RC"
					.equals(movimentoNovo.getTipoMovimento().getCodigo())
					|| "NC"
							.equals(movimentoNovo.getTipoMovimento()
									.getCodigo())) {
				movimentoNovo.setValorDigitado(null);

			} else {

				movimentoNovo.setQuantidadeDeCotasDigitada(null);
			}
		}

		movimentacaoDAO.alterarMovimentoAgendado(idNotaMovimentoRemovido,
				movimentoNovo);
	}

	/**
	 * @see br.com.elnoza.web.custodia.service.business.movimentacao.
	 *      IMovimentacaoService
	 *      #obterMovimentacaoPeriodo(java.util.List, java.util.List,
	 *      java.util.Date, java.util.Date,
	 *      br.com.elnoza.web.custodia.service
	 *      .business.movimentacao.bean.TipoMovimento, java.lang.String)
	 */
	public List<MovimentosFundo> obterMovimentacaoPeriodo(
			List<Cotista> listCotista, List<Fundo> listFundo,
			Date pDtInical, Date pDtFinal, TipoMovimento pTipoMovimento,
			String pTipoPeriodo) {
		List<MovimentosFundo> listMovimentosFundo = new ArrayList<MovimentosFundo>();

		// An empty cotista list selects the fund-wide query, and a non-empty one restricts it to
		// those cotistas. The list must not be null, because isEmpty is called on it.
		if (listCotista.isEmpty()) {
			listMovimentosFundo = movimentacaoWebServices
					.obterMovimentacaoFundoPeriodo(listFundo, pDtInical,
							pDtFinal, pTipoMovimento, pTipoPeriodo);
		} else {
			listMovimentosFundo = movimentacaoWebServices
					.obterMovimentacaoCotistaFundoPeriodo(listCotista,
							listFundo, pDtInical, pDtFinal, pTipoMovimento,
							pTipoPeriodo);
		}
		return listMovimentosFundo;
	}

	/**
	 * @see br.com.elnoza.web.custodia.service.business.movimentacao.
	 *      IMovimentacaoService
	 *      #removerMovimentoFeitoConferido(java.lang.Long)
	 */
	public void removerMovimentoFeitoConferido(Long idNota) {
		// Removal goes through the DAO, while excluirMovimentoFeitoConferido below goes through
		// the web service.
		movimentacaoDAO.removerMovimentoFeitoConferido(idNota);
	}

	/**
	 * @see br.com.elnoza.web.custodia.service.business.movimentacao.
	 *      IMovimentacaoService #excluirMovimentoAgendado
	 */
	public void excluirMovimentoAgendado(Movimento movimento) {
		// Delegates entirely to the web service; removerMovimentoAgendado, by contrast, uses the
		// DAO.
		movimentacaoWebServices.excluirMovimentoAgendado(movimento);
	}

	/**
	 * Insere um novo Movimento do tipo Feito/Conferir
	 * 
	 * @param movimento
	 *            O Movimento.
	 */
	private void inserirMovimentoFeitoConferido(MovimentoConferencia movimento) {
		// Gera um ID NOTA para o movimento de conferência
		movimento.setIdNota(movimentacaoDAO.gerarIdNota());
		// The conference record is written through its own DAO method, separate from the
		// application and redemption inserts.
		movimentacaoDAO.inserirMovimentoFeitoConferido(movimento);
	}

	/**
	 * 
	 * @see br.com.elnoza.web.custodia.service.business.movimentacao.
	 *      IMovimentacaoService
	 *      #conferirMovimento(br.com.elnoza.web.custodia.
	 *      service.business.movimentacao.bean.Movimento)
	 */
	public String conferirMovimento(Movimento movimento) {
		// Returns the web service's answer unchanged.
		return movimentacaoWebServices.conferirMovimento(movimento);
	}

	/**
	 * Verifica se o movimento possui movimento duplicado.
	 * 
	 * @param pMovimento
	 *            O movimento.
	 * @param usuario
	 *            O usuário.
	 * @return <code>True</code>, se hipótese de duplicidade for atendida.
	 */
	public boolean existeDuplicidadeMovimento(Movimento pMovimento, Usuario usuario) {
		// Only the movement is passed on: the DAO receives null in place of the user argument.
		return movimentacaoDAO.existeDuplicidadeMovimento(pMovimento, null);
	}

	/**
	 * @see br.com.elnoza.web.custodia.service.business.movimentacao.
	 *      IMovimentacaoService
	 *      #isResgateLiquidoSolicitadoMaiorNoventaPorCento(br
	 *      .com.bradesco.web.custodia.service.business.movimentacao.bean.Movimento)
	 */
	public Boolean isResgateLiquidoSolicitadoMaiorNoventaPorCento(
			Movimento pMovimento) {
		return movimentacaoDAO
				.isResgateLiquidoSolicitadoMaiorNoventaPorCento(pMovimento);
	}

	/**
	 * @see br.com.elnoza.web.custodia.service.business.movimentacao.
	 *      IMovimentacaoService#validarFundoTipoMovimento
	 *      (br.com.elnoza.web.custodia
	 *      .service.business.fundos.bean.Fundo,
	 *      br.com.elnoza.web.custodia
	 *      .service.business.movimentacao.bean.TipoMovimento)
	 */
	public void validarFundoTipoMovimento(Fundo fundo,
			TipoMovimento tipoMovimento) {
		// An inactive fund is refused before its type is checked. The second argument of each
		// exception is a message key rather than a numeric code.
		if (!fundo.getAtivo()) {
			throw new MovimentacaoException("Fundo não ativo",
					"msg_fundo_inativo");
		}
		// Code A is checked against permission to apply; every other code is treated as a
		// redemption and checked against permission to redeem.
		if ("A".equals(tipoMovimento.getCodigo())) {
			if (!fundo.getFundoParametro().getPermiteAplicacao()) {
				throw new MovimentacaoException(
						"Fundo não permite aplicação",
						"msg_fundo_indisponivel_aplicacao");
			}
		} else {
			if (!fundo.getFundoParametro().getPermiteResgate()) {
				throw new MovimentacaoException("Fundo não permite resgate",
						"msg_fundo_indisponivel_resgate");
			}
		}
	}

	/**
	 * @see br.com.elnoza.web.custodia.service.business.movimentacao.
	 *      IMovimentacaoService #excluirMovimentoFeitoConferido
	 */
	public void excluirMovimentoFeitoConferido(Long idNota) {
		movimentacaoWebServices.excluirMovimentoFeitoConferido(idNota);
	}

	/**
	 * @param pMovimentacaoWebServices
	 *            the movimentacaoWebServices to set
	 */
	public void setMovimentacaoWebServices(
			IMovimentacaoWebServices pMovimentacaoWebServices) {
		// Used by the web-service insert, the period query, conferirMovimento and both web-service
		// exclusions.
		movimentacaoWebServices = pMovimentacaoWebServices;
	}

	/**
	 * @param pRelatoriosWebservices
	 *            the relatoriosWebservices to set
	 */
	public void setRelatoriosWebservices(
			IRelatoriosWebservices pRelatoriosWebservices) {
		relatoriosWebservices = pRelatoriosWebservices;
	}

	/**
	 * @param pDuplicidadeWebServices
	 *            the duplicidadeWebServices to set
	 */
	public void setDuplicidadeWebServices(
			IDuplicidadeWebServices pDuplicidadeWebServices) {
		// Used only by inserirMovimentoWebServices, and there only when duplicidadeVista is false.
		duplicidadeWebServices = pDuplicidadeWebServices;
	}

}
