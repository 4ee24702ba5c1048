-- Stand-in for the report procedures of part 028_service (position, statement, tax and master-data
-- reports) on the legacy fund back-office base (schema "webproprietaria", the Legado DataSource) and
-- the offline report queue (schema "relatorio", the default DataSource): the tables the reports read
-- and the procedures, as H2 aliases backed by br.com.elnoza.stubs.db.relatorio.RelatorioProcedures,
-- PosicaoProcedures, CadastroRelatorioProcedures, PerfilRelatorioProcedures and RoboProcedures.
-- Clients, investors, distributors and operators are the tables of db/024_service.sql; the companies
-- those of db/023_service.sql and 025_service.sql; access profiles db/023_service.sql and
-- 043_service.sql; movement types (COT_TIPO_MOVIMENTO) and holidays (TBL_BA_FERIADOS) db/035_service.sql.
-- Not here: pSelPosicaoCotistaFundo01 and PSelDetalheCotistaCotitular01 (DAO methods no service calls). XML lists (Fundos, Cotistas, Empresas) name their items in id="..."
-- attributes (e.g. <fundo id="F1"/>); no list: every item.
-- Parameters in alphabetical order of their names (SpringJDBCBase declares them so on H2):
--   webproprietaria.pSelExtratoMovtoCotista01(cd_cotista, dtFinal, dtInicial), 02(cd_cotista, dtFinal, dtInicial, Fundos)
--       -> per fund: the opening balance (_A), the movements of the period, the closing balance (XX)
--   webproprietaria.pSelExtratoSimplificado03(Cotistas, dtFinal, dtInicial, Fundos) -> the movements of the period;
--       pSelSaldoExtratoSimplificado02(same) -> per investor and fund the opening balance;
--       pSelValidaFundoSemPosicao01(Data, Fundos) -> the funds of the list without a quota value on the day
--   webproprietaria.pSelRentabilidadeFundosCotista02(cd_cotista, cEmprWebCtdia, dtFinal, dtInicial, Fundos),
--       pSelRentabilidadeFundosCliente02(dtFinal, dtInicial, ParametrosAdicionais) -> the funds' returns (%) in the month,
--       the month before, the year and 12 months up to the end of the period
--   webproprietaria.pSelImpostoRendaFundoCotista01(Cotistas, dtFinal, dtInicial, Fundos) -> the redemptions of the period
--   webproprietaria.pSelSaldoMedioPeriodo01(Cotistas, dtFinal, dtInicial) -> per investor, fund and month: business
--       days and the sum of the daily balances
--   webproprietaria.pSelPosConsolidadaSintetica01(dtPosicao, flagContasFAQ, Fundos), pSelPosConsolidadaAnalitica01(dtPosicao,
--       Fundos) -> the funds' position at the day, a row per investor holding quotas
--   webproprietaria.pSelPosicaoCotistaFundo02(dataPosicao, ParametrosAdicionais: funds), 03(...: investors),
--       04(...: fundo and cotista items) -> per fund and investor: quotas, cost, value, taxes, net value at the day
--   webproprietaria.pSelPosicaoDetalhadaNota02(data_posicao, id_nota, parametrosAdicionais) -> the notes held, with taxes;
--       pSelRendimentoNota01(cd_cotista, cd_fundo, data_posicao, id_nota) -> the note's taxable yield (RA)
--   webproprietaria.pSelObterMsgExtratoEmpresa01(cd_empresa), pSelObterMsgExtratoFundo01(cd_fundo) -> the statement texts;
--       pSelCotistasFundo01(cd_fundo) -> the fund's investors and their type
--   webproprietaria.pSelCOT_FUNDO_PARAMETRO01(cd_fundo) -> the fund's target public and decimal places
--   webproprietaria.pSelCotaPatrimonioPerfFee01(dtFinal, dtInicial, Fundos) -> per fund and day: quotas, net worth,
--       performance fee provision, paid and income
--   webproprietaria.PSelListaGestores01() -> the managers of the funds
--   webproprietaria.PSelListaOperador02(cdoperador) -> the operator and its distributor
--   webproprietaria.pSelListaClienteEmpresa01(Empresas) -> the clients who are investors of the companies
--   webproprietaria.pSelDetalheCliente01(cd_cliente), pSelDetalheCliente02(cnpj, cpf, nome) -> the client(s)
--   perfil.pSelListaGestor01(cPrfilAcssoWebCtdia), pSelListaDistribuidor01(cPrfilAcssoWebCtdia),
--       pSelDadosPerfilFundo03(cPrfilAcssoWebCtdia) -> the managers, distributors, operators the profile sees (default
--       DataSource, tables above); fundos.pSelListaDistribuidoresEmpresa01(@nMduloComplWebCtdia: the profile,
--       parametrosAdicionais: companies) -> the distributors of the companies' investors the profile sees
--   perfil.pSelDadosPerfilFundoAdministrador01(cEmprWebCtdia, cPrfilAcssoWebCtdia) -> the administrators the profile sees;
--       pSelObterEmpresaFundo01(cPrfilAcssoWebCtdia) -> the back-office companies of the funds it sees
--   webproprietaria.pSelSaldosPerdas02(cd_compensacao_IR, cd_controle_acionario, cdEmpresa, dtSaldo, parametrosAdicionais)
--       -> the losses still to offset; pSelListaControleAcionario01(), pSelCot_Compensacao_IR_01(CD_COMPENSACAO_IR)
--   webproprietaria.pSelComeCotasFundos01(dataPosicao, parametrosAdicionais: fundo and cotista items),
--       pSelComeCotasCotista01(same) -> the notes held, each with its yield since the last taxation and income tax;
--       pSelComeCotasTotalFundos01(same) -> per fund the yield and tax of its taxed investors (ComeCotasProcedures)
--   webproprietaria.pSelNotasPosicaoCotistaFundo01(cd_cotista, dataPosicao, ParametrosAdicionais: funds),
--       02(dataPosicao, ParametrosAdicionais) -> the notes held on the day, valued with taxes (PosicaoNotaProcedures)
--   webproprietaria.pSelExtratoCliente02(dtFinal, dtInicial, parametrosAdicionais: the client) -> the statement of each of
--       his investor accounts; pSelProventosExtratoCliente02(cd_cliente, dtFinal, dtInicial, parametrosAdicionais: funds)
--       -> per fund and month of competence the payouts paid and provisioned (RelatorioProcedures)
--   webproprietaria.pSelMemoriaResgate01(id_nota_resgate), 02(dtFinal, dtInicial, dtLiquidacaoFinanceira,
--       dtLiquidacaoFisica, parametrosAdicionais: fundo and cotista items, tipoMovimento, valorFinal, valorInicial)
--       -> the redemptions; pSelNotasResgate01(id_nota_resgate) -> the application notes it took quotas from;
--       pSelRendimentoCompensadoNota01(id_nota_resgate) -> the yield offset against losses;
--       pSelDetalheNotaAplicacaoResgate01(cd_cotista, cd_fundo, dt_movimento_resgate, id_nota_aplicacao, id_nota_resgate)
--       -> the application note as the redemption found it (ResgateProcedures)
--   relatorio.pInstSoltcProcmRelatOflin01(cEmprWebCtdia, nUsuarWebCtdia, rRelatOflin, wDadosProcmRelat)
--       -> nProtSoltcRelatOflin (pending request)
--   relatorio.pSeltSoltcProcmRelatOflin01(cEmprWebCtdia, nProtSoltcRelatOflin, nUsuarWebCtdia),
--       02(cEmprWebCtdia, hSoltcProcmRelatOflin, nUsuarWebCtdia), 03(cSitProcmRelatOflin) -> requests;
--       04(nProtSoltcRelatOflin) -> wDadosProcmRelat, cEmprWebCtdia
--   relatorio.pUpdtSoltcProcmRelatOflin01(cSitProcmRelatOflin, hFimProcmRelatOflin, hInicProcmRelatOflin, nProtLocArq,
--       nProtSoltcRelatOflin) or (nProtSoltcRelatOflin): started; 02(cSitProcmRelatOflin, nProtLocArq, nProtSoltcRelatOflin)

CREATE SCHEMA IF NOT EXISTS webproprietaria;
CREATE SCHEMA IF NOT EXISTS relatorio;
CREATE SCHEMA IF NOT EXISTS perfil;
CREATE SCHEMA IF NOT EXISTS fundos;

-- Funds: each fund is a client (COT_CLIENTE, same code: name and CNPJ); its manager and administrator
-- are clients too.
CREATE TABLE IF NOT EXISTS webproprietaria.COT_FUNDO (
    CD_FUNDO            VARCHAR(15) PRIMARY KEY,
    cFundoInvesWebCtdia INT,
    CD_GESTOR           VARCHAR(15),
    CD_ADMINISTRADOR    VARCHAR(15),
    CD_EMPRESA          VARCHAR(10),
    DS_TIPO_FUNDO       VARCHAR(60),
    CD_COMPENSACAO_IR     VARCHAR(5),
    CD_CONTROLE_ACIONARIO VARCHAR(15),
    IC_AF_CALCULO_COTA  CHAR(1) DEFAULT 'F',
    DS_MENSAGEM_EXTRATO VARCHAR(500)
);

-- The fund's target public (investor kinds) and the decimal places of its quota values, quotas and amounts.
CREATE TABLE IF NOT EXISTS webproprietaria.COT_FUNDO_PARAMETRO (
    CD_FUNDO               VARCHAR(15) PRIMARY KEY,
    CD_PUBLICO_ALVO_GRUPO  VARCHAR(10),
    IC_SN_INV_QUALIFICADO  CHAR(1),
    IC_SN_INV_PROFISSIONAL CHAR(1),
    IC_SN_EXCLUSIVO        CHAR(1),
    IC_SN_PUBLICO_ALVO     CHAR(1),
    ID_PESO_INVEST         INT,
    QT_DECIMAL_VALOR_COTA  INT,
    QT_DECIMAL_QTDE_COTAS  INT,
    QT_DECIMAL_FINANCEIRO  INT
);

-- The fund's quota value of each day; for funds with a performance fee, the quota before the fee
-- and the fee paid on the day's redemptions.
CREATE TABLE IF NOT EXISTS webproprietaria.COT_POSICAO_FUNDO (
    CD_FUNDO           VARCHAR(15) NOT NULL,
    DT_POSICAO         DATE NOT NULL,
    VL_COTA_FECHAMENTO DECIMAL(28, 8) NOT NULL,
    VL_COTA_PRE_PFEE   DECIMAL(28, 8),
    VL_PFEE_RESGATADO  DECIMAL(18, 2),
    PRIMARY KEY (CD_FUNDO, DT_POSICAO)
);

-- Investors' movements (notes): applications (CD_TIPO A) and redemptions; a redemption names the
-- application note it redeems (ID_NOTA_APLICACAO). Values are positive.
CREATE TABLE IF NOT EXISTS webproprietaria.COT_MOVIMENTO (
    ID_NOTA                  INT PRIMARY KEY,
    CD_FUNDO                 VARCHAR(15) NOT NULL,
    CD_COTISTA               VARCHAR(15) NOT NULL,
    CD_TIPO                  VARCHAR(2) NOT NULL,
    DT_MOVIMENTO             DATE NOT NULL,
    DT_LIQUIDACAO_FINANCEIRA DATE,
    ID_NOTA_APLICACAO        INT,
    QT_COTAS                 DECIMAL(28, 8) NOT NULL,
    VL_COTA                  DECIMAL(28, 8) NOT NULL,
    VL_BRUTO                 DECIMAL(18, 2) NOT NULL,
    VL_IOF                   DECIMAL(18, 2) DEFAULT 0 NOT NULL,
    VL_IR                    DECIMAL(18, 2) DEFAULT 0 NOT NULL,
    VL_LIQUIDO               DECIMAL(18, 2) NOT NULL
);

-- Tax classes whose losses offset each other's gains; controlling shareholders (clients) of funds.
CREATE TABLE IF NOT EXISTS webproprietaria.COT_COMPENSACAO_IR (
    CD_COMPENSACAO_IR       VARCHAR(5) PRIMARY KEY,
    DS_COMPENSACAO_IR       VARCHAR(100),
    DS_COMPENSACAO_IR_ABREV VARCHAR(30)
);
CREATE TABLE IF NOT EXISTS webproprietaria.COT_CONTROLE_ACIONARIO (
    CD_CONTROLE_ACIONARIO VARCHAR(15) PRIMARY KEY,
    CD_CLIENTE            VARCHAR(15) NOT NULL
);

-- An investor's losses in a fund still to be offset against future gains, until DT_LIMITE.
CREATE TABLE IF NOT EXISTS webproprietaria.COT_PERDA_COMPENSAR (
    CD_COTISTA   VARCHAR(15) NOT NULL,
    CD_FUNDO     VARCHAR(15) NOT NULL,
    DT_LIMITE    DATE NOT NULL,
    VL_COMPENSAR DECIMAL(18, 2) NOT NULL
);

-- The web numbers of the distributors and operators (what the access profiles name).
ALTER TABLE webproprietaria.COT_DISTRIBUIDOR ADD COLUMN IF NOT EXISTS cDtdorFundoWebCtdia INT;
ALTER TABLE webproprietaria.COT_OPERADOR ADD COLUMN IF NOT EXISTS cOperdWebCtdia INT;

-- The company's customer-service text printed on the statements (COT_EMPRESA: db/025_service.sql).
ALTER TABLE webproprietaria.COT_EMPRESA ADD COLUMN IF NOT EXISTS DS_CENTRAL_ATENDIMENTO VARCHAR(500);

-- Payouts (income distributions) of a fund to an investor account, by month of competence; unpaid
-- while DT_PAGAMENTO is null or later.
CREATE TABLE IF NOT EXISTS webproprietaria.COT_PROVENTO (
    CD_FUNDO       VARCHAR(15) NOT NULL,
    CD_COTISTA     VARCHAR(15) NOT NULL,
    DT_COMPETENCIA DATE NOT NULL,
    DT_PAGAMENTO   DATE,
    VL_PROVENTO    DECIMAL(18, 2) NOT NULL
);

-- A movement's standard, settlement (A automatic, R reserve; form of settlement), physical settlement
-- date and the redemption criterion; the fund's rounding (A round, T truncate) of quotas and amounts.
ALTER TABLE webproprietaria.COT_MOVIMENTO ADD COLUMN IF NOT EXISTS CD_PADRAO VARCHAR(5);
ALTER TABLE webproprietaria.COT_MOVIMENTO ADD COLUMN IF NOT EXISTS IC_AR_LIQUIDACAO CHAR(1);
ALTER TABLE webproprietaria.COT_MOVIMENTO ADD COLUMN IF NOT EXISTS CD_LIQUIDACAO VARCHAR(5);
ALTER TABLE webproprietaria.COT_MOVIMENTO ADD COLUMN IF NOT EXISTS DT_LIQUIDACAO_FISICA DATE;
ALTER TABLE webproprietaria.COT_MOVIMENTO ADD COLUMN IF NOT EXISTS CD_CRITERIO_RESGATE CHAR(1);
ALTER TABLE webproprietaria.COT_FUNDO_PARAMETRO ADD COLUMN IF NOT EXISTS IC_AT_QUANTIDADE_COTAS CHAR(1);
ALTER TABLE webproprietaria.COT_FUNDO_PARAMETRO ADD COLUMN IF NOT EXISTS IC_AT_FINANCEIRO CHAR(1);
CREATE TABLE IF NOT EXISTS webproprietaria.COT_PADRAO_MOVIMENTO (
    CD_PADRAO           VARCHAR(5) PRIMARY KEY,
    DS_PADRAO_MOVIMENTO VARCHAR(100) NOT NULL
);
CREATE TABLE IF NOT EXISTS webproprietaria.COT_FORMA_LIQUIDACAO (
    CD_LIQUIDACAO VARCHAR(5) PRIMARY KEY,
    DS_LIQUIDACAO VARCHAR(100) NOT NULL
);

-- Come-cotas: the fund's portfolio (L long, C short term) and the investor's kind (T taxed, I exempt).
ALTER TABLE webproprietaria.COT_FUNDO ADD COLUMN IF NOT EXISTS IC_LC_CARTEIRA_FUNDO CHAR(1) DEFAULT 'L';
ALTER TABLE webproprietaria.COT_COTISTA ADD COLUMN IF NOT EXISTS IC_IT_ISENTO_TRIBUTAVEL CHAR(1) DEFAULT 'T';

-- Offline report requests (the generator is an external batch).
CREATE TABLE IF NOT EXISTS relatorio.tSoltcProcmRelatOflin (
    nProtSoltcRelatOflin  INT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY,
    cEmprWebCtdia         INT NOT NULL,
    nUsuarWebCtdia        INT NOT NULL,
    rRelatOflin           VARCHAR(200),
    wDadosProcmRelat      CLOB,
    cSitProcmRelatOflin   CHAR(1) NOT NULL,
    hSoltcProcmRelatOflin TIMESTAMP NOT NULL,
    hInicProcmRelatOflin  TIMESTAMP,
    hFimProcmRelatOflin   TIMESTAMP,
    nProtLocArq           INT
);

CREATE ALIAS IF NOT EXISTS webproprietaria.pSelExtratoMovtoCotista01 FOR 'br.com.elnoza.stubs.db.relatorio.RelatorioProcedures.pSelExtratoMovtoCotista01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelExtratoMovtoCotista02 FOR 'br.com.elnoza.stubs.db.relatorio.RelatorioProcedures.pSelExtratoMovtoCotista02';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelExtratoSimplificado03 FOR 'br.com.elnoza.stubs.db.relatorio.RelatorioProcedures.pSelExtratoSimplificado03';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelSaldoExtratoSimplificado02 FOR 'br.com.elnoza.stubs.db.relatorio.RelatorioProcedures.pSelSaldoExtratoSimplificado02';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelValidaFundoSemPosicao01 FOR 'br.com.elnoza.stubs.db.relatorio.RelatorioProcedures.pSelValidaFundoSemPosicao01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelRentabilidadeFundosCotista02 FOR 'br.com.elnoza.stubs.db.relatorio.RelatorioProcedures.pSelRentabilidadeFundosCotista02';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelRentabilidadeFundosCliente02 FOR 'br.com.elnoza.stubs.db.relatorio.RelatorioProcedures.pSelRentabilidadeFundosCliente02';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelImpostoRendaFundoCotista01 FOR 'br.com.elnoza.stubs.db.relatorio.RelatorioProcedures.pSelImpostoRendaFundoCotista01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelCotaPatrimonioPerfFee01 FOR 'br.com.elnoza.stubs.db.relatorio.RelatorioProcedures.pSelCotaPatrimonioPerfFee01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelSaldoMedioPeriodo01 FOR 'br.com.elnoza.stubs.db.relatorio.RelatorioProcedures.pSelSaldoMedioPeriodo01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelPosConsolidadaSintetica01 FOR 'br.com.elnoza.stubs.db.relatorio.RelatorioProcedures.pSelPosConsolidadaSintetica01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelPosConsolidadaAnalitica01 FOR 'br.com.elnoza.stubs.db.relatorio.RelatorioProcedures.pSelPosConsolidadaAnalitica01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelPosicaoCotistaFundo02 FOR 'br.com.elnoza.stubs.db.relatorio.PosicaoProcedures.pSelPosicaoCotistaFundo02';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelPosicaoCotistaFundo03 FOR 'br.com.elnoza.stubs.db.relatorio.PosicaoProcedures.pSelPosicaoCotistaFundo03';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelPosicaoCotistaFundo04 FOR 'br.com.elnoza.stubs.db.relatorio.PosicaoProcedures.pSelPosicaoCotistaFundo04';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelPosicaoDetalhadaNota02 FOR 'br.com.elnoza.stubs.db.relatorio.PosicaoProcedures.pSelPosicaoDetalhadaNota02';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelRendimentoNota01 FOR 'br.com.elnoza.stubs.db.relatorio.PosicaoProcedures.pSelRendimentoNota01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelObterMsgExtratoEmpresa01 FOR 'br.com.elnoza.stubs.db.relatorio.CadastroRelatorioProcedures.pSelObterMsgExtratoEmpresa01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelObterMsgExtratoFundo01 FOR 'br.com.elnoza.stubs.db.relatorio.CadastroRelatorioProcedures.pSelObterMsgExtratoFundo01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelCotistasFundo01 FOR 'br.com.elnoza.stubs.db.relatorio.CadastroRelatorioProcedures.pSelCotistasFundo01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelCOT_FUNDO_PARAMETRO01 FOR 'br.com.elnoza.stubs.db.relatorio.CadastroRelatorioProcedures.pSelCOT_FUNDO_PARAMETRO01';
CREATE ALIAS IF NOT EXISTS webproprietaria.PSelListaGestores01 FOR 'br.com.elnoza.stubs.db.relatorio.CadastroRelatorioProcedures.PSelListaGestores01';
CREATE ALIAS IF NOT EXISTS webproprietaria.PSelListaOperador02 FOR 'br.com.elnoza.stubs.db.relatorio.CadastroRelatorioProcedures.PSelListaOperador02';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelListaClienteEmpresa01 FOR 'br.com.elnoza.stubs.db.relatorio.CadastroRelatorioProcedures.pSelListaClienteEmpresa01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelDetalheCliente01 FOR 'br.com.elnoza.stubs.db.relatorio.CadastroRelatorioProcedures.pSelDetalheCliente01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelDetalheCliente02 FOR 'br.com.elnoza.stubs.db.relatorio.CadastroRelatorioProcedures.pSelDetalheCliente02';
CREATE ALIAS IF NOT EXISTS perfil.pSelListaGestor01 FOR 'br.com.elnoza.stubs.db.relatorio.PerfilRelatorioProcedures.pSelListaGestor01';
CREATE ALIAS IF NOT EXISTS perfil.pSelListaDistribuidor01 FOR 'br.com.elnoza.stubs.db.relatorio.PerfilRelatorioProcedures.pSelListaDistribuidor01';
CREATE ALIAS IF NOT EXISTS perfil.pSelDadosPerfilFundo03 FOR 'br.com.elnoza.stubs.db.relatorio.PerfilRelatorioProcedures.pSelDadosPerfilFundo03';
CREATE ALIAS IF NOT EXISTS fundos.pSelListaDistribuidoresEmpresa01 FOR 'br.com.elnoza.stubs.db.relatorio.PerfilRelatorioProcedures.pSelListaDistribuidoresEmpresa01';
CREATE ALIAS IF NOT EXISTS perfil.pSelDadosPerfilFundoAdministrador01 FOR 'br.com.elnoza.stubs.db.relatorio.PerfilRelatorioProcedures.pSelDadosPerfilFundoAdministrador01';
CREATE ALIAS IF NOT EXISTS perfil.pSelObterEmpresaFundo01 FOR 'br.com.elnoza.stubs.db.relatorio.PerfilRelatorioProcedures.pSelObterEmpresaFundo01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelSaldosPerdas02 FOR 'br.com.elnoza.stubs.db.relatorio.CadastroRelatorioProcedures.pSelSaldosPerdas02';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelListaControleAcionario01 FOR 'br.com.elnoza.stubs.db.relatorio.CadastroRelatorioProcedures.pSelListaControleAcionario01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelCot_Compensacao_IR_01 FOR 'br.com.elnoza.stubs.db.relatorio.CadastroRelatorioProcedures.pSelCot_Compensacao_IR_01';
CREATE ALIAS IF NOT EXISTS relatorio.pInstSoltcProcmRelatOflin01 FOR 'br.com.elnoza.stubs.db.relatorio.RoboProcedures.pInstSoltcProcmRelatOflin01';
CREATE ALIAS IF NOT EXISTS relatorio.pSeltSoltcProcmRelatOflin01 FOR 'br.com.elnoza.stubs.db.relatorio.RoboProcedures.pSeltSoltcProcmRelatOflin01';
CREATE ALIAS IF NOT EXISTS relatorio.pSeltSoltcProcmRelatOflin02 FOR 'br.com.elnoza.stubs.db.relatorio.RoboProcedures.pSeltSoltcProcmRelatOflin02';
CREATE ALIAS IF NOT EXISTS relatorio.pSeltSoltcProcmRelatOflin03 FOR 'br.com.elnoza.stubs.db.relatorio.RoboProcedures.pSeltSoltcProcmRelatOflin03';
CREATE ALIAS IF NOT EXISTS relatorio.pSeltSoltcProcmRelatOflin04 FOR 'br.com.elnoza.stubs.db.relatorio.RoboProcedures.pSeltSoltcProcmRelatOflin04';
CREATE ALIAS IF NOT EXISTS relatorio.pUpdtSoltcProcmRelatOflin01 FOR 'br.com.elnoza.stubs.db.relatorio.RoboProcedures.pUpdtSoltcProcmRelatOflin01';
CREATE ALIAS IF NOT EXISTS relatorio.pUpdtSoltcProcmRelatOflin02 FOR 'br.com.elnoza.stubs.db.relatorio.RoboProcedures.pUpdtSoltcProcmRelatOflin02';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelComeCotasFundos01 FOR 'br.com.elnoza.stubs.db.relatorio.ComeCotasProcedures.pSelComeCotasFundos01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelComeCotasCotista01 FOR 'br.com.elnoza.stubs.db.relatorio.ComeCotasProcedures.pSelComeCotasCotista01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelComeCotasTotalFundos01 FOR 'br.com.elnoza.stubs.db.relatorio.ComeCotasProcedures.pSelComeCotasTotalFundos01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelNotasPosicaoCotistaFundo01 FOR 'br.com.elnoza.stubs.db.relatorio.PosicaoNotaProcedures.pSelNotasPosicaoCotistaFundo01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelNotasPosicaoCotistaFundo02 FOR 'br.com.elnoza.stubs.db.relatorio.PosicaoNotaProcedures.pSelNotasPosicaoCotistaFundo02';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelExtratoCliente02 FOR 'br.com.elnoza.stubs.db.relatorio.RelatorioProcedures.pSelExtratoCliente02';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelProventosExtratoCliente02 FOR 'br.com.elnoza.stubs.db.relatorio.RelatorioProcedures.pSelProventosExtratoCliente02';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelMemoriaResgate01 FOR 'br.com.elnoza.stubs.db.relatorio.ResgateProcedures.pSelMemoriaResgate01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelMemoriaResgate02 FOR 'br.com.elnoza.stubs.db.relatorio.ResgateProcedures.pSelMemoriaResgate02';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelNotasResgate01 FOR 'br.com.elnoza.stubs.db.relatorio.ResgateProcedures.pSelNotasResgate01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelRendimentoCompensadoNota01 FOR 'br.com.elnoza.stubs.db.relatorio.ResgateProcedures.pSelRendimentoCompensadoNota01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelDetalheNotaAplicacaoResgate01 FOR 'br.com.elnoza.stubs.db.relatorio.ResgateProcedures.pSelDetalheNotaAplicacaoResgate01';
