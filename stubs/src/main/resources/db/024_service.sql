-- Stand-in for the registration of clients and investors (cotistas) of part 024_service: the legacy
-- fund back-office base (SQL Server schema "webproprietaria", the Legado DataSource) and the
-- registration base (schema "cadastro", the Negocio DataSource). Tables the registration procedures
-- write and read, and the procedures CadastroCustodiaDAOImpl calls for the registration flow, as H2
-- aliases backed by br.com.elnoza.stubs.db.webproprietaria.ClienteProcedures,
-- br.com.elnoza.stubs.db.webproprietaria.ApoioCadastroProcedures, ComplementoProcedures and
-- br.com.elnoza.stubs.db.cadastro.PrefixoProcedures and SolicitacaoProcedures. The company record webproprietaria.COT_EMPRESA
-- is made by db/025_service.sql.
-- Parameters in alphabetical order of their names (SpringJDBCBase declares them so on H2):
--   webproprietaria.pMltCadastrarCliente01(the 47 columns of COT_CLIENTE) -> RETORNO, MSG
--   webproprietaria.pSelCOT_CLIENTE01(cd_cliente) -> the client
--   webproprietaria.pMltAtualizarEnderecoCliente01(the 22 columns of COT_CLIENTE_ENDERECO) -> RETORNO, MSG
--   webproprietaria.pSelEnderecoCliente01(CD_CLIENTE) -> the client's addresses
--   webproprietaria.pMltCadastrarCotista01(the 79 columns of COT_COTISTA) -> RETORNO, MSG
--   webproprietaria.pSelDetalheCotista02(cd_cotista) -> the investor, his distributor and operator
--   webproprietaria.pSelObterCodigoUltimoCotista01(prefixo) -> cd_ultimo_cotista
--   webproprietaria.pSelListaCotista01(cd_Empresa, NO_CPF_CNPJ), 02(cd_Empresa, nome), 03(cd_Cotista, cd_Empresa)
--   webproprietaria.pInsCOT_COTISTA_CO_TITULAR01(cd_cliente_cotitular, cd_cotista) -> RETORNO, MSG; pSelCotitularesCotista01(cd_cotista)
--   empresa.pSelListaDistribuidor01(), empresa.pSelListaOperador01(cDtdorFundoSistExter) (default DataSource, same tables)
--   webproprietaria.pSelListaTiposCotista01(), pSelListaClassificacaoANBIMA01(), pSelListaClassificacaoANBIMA02(Codigo)
--   webproprietaria.pInsCOT_CONTA_EXTERNA01(the 20 columns of COT_CONTA_EXTERNA) -> RETORNO, MSG; pSelCOT_CONTA_EXTERNA01(cd_cotista)
--   webproprietaria.pInsCOT_COTISTA_PUBLICO_ALVO01(CD_COTISTA, CD_PUBLICO_ALVO) -> RETORNO, MSG; pSelCOT_COTISTA_PUBLICO_ALVO01(CD_COTISTA)
--   webproprietaria.pSelDocumentosCliente01(CD_CLIENTE), pSelListaDocumentosTipoCliente01(tipoCliente), pSelCOT_BANCO02(ID_BANCO)
--   webproprietaria.pSelCOT_PUBLICO_ALVO01(), pSelCOT_BANCO01(), pSelListaEstadoCivil01(), pSelListaUnidadeFederativa01(),
--       pSelListaPais01(), pSelListaOcupProfissional01(), pSelListaPerfilInvestidor01()
--   webproprietaria.pInsCOT_CLIENTE_COMPLEMENTO01(27 columns of COT_CLIENTE_COMPLEMENTO) -> RETORNO (the number), MSG;
--       pUpdCOT_CLIENTE_COMPLEMENTO01(those and ID_COMPLEMENTO), pDelCOT_CLIENTE_COMPLEMENTO01(CD_CLIENTE, CD_COMPLEMENTO,
--       ID_COMPLEMENTO) -> RETORNO, MSG; pSelClienteComplemento01(CD_CLIENTE), pSelClienteComplemento02(CD_CLIENTE, CD_COMPLEMENTO)
--   cadastro.pMltManutencaoPrefixoCotista01(cEmprWebCtdia, cPrefxCodCli) -> cdRetorno
--   cadastro.pSeltPrzaoCliCtdia01(cEmprWebCtdia), cadastro.pSeltPrzaoCliCtdia02()
--   cadastro.pInstSoltcCadCtstaCtdia01(the 11 request columns) -> cdRetorno (the number);
--       pUpdtSoltcCadCtstaCtdia01(cIndcdSoltcCad, cTpoOperSoltcCad, nCtstaWebCtdia, nSoltcCadCtsta, nTpoSoltcCadCtsta,
--       nUsuarWebCtdiaRespIncl, wDadosCadCtsta) -> cdRetorno; pSeltSoltcCadCtstaCtdia01(cEmprWebCtdia, nSoltcCadCtsta)
--   cadastro.pInstRejeiSoltcCadCtsta01(hRejeiSoltcCad, nSoltcCadCtsta, nUsuarWebCtdia, rMotvoRejeiSoltcCad) -> nRejeiSoltcCadCtsta;
--       pSeltRejeiSoltcCadCtsta01(nSoltcCadCtsta)
--   cadastro.pSeltSoltcCadCtstaCtdia05(cCpfCnpj, cCtrlCpfCnpj, cEmprWebCtdia, cFlialCpfCnpj) -> the requests for that document;
--       pSeltSoltcCadCtstaCtdia08(cCpfCnpj, cCtrlCpfCnpj, cEmprWebCtdia, cFlialCpfCnpj, cIndcdSoltcCad, cIsDesc, cTpoOperSoltcCad,
--       dataFinal, dataInicial, iCliCtdia, iNmRespsavel, nMaxRows, nTpoSoltcCadCtsta) -> the requests and their qtdRejeicao;
--       pDelExcluirSolicitacaoCadastro01(nSoltcCadCtsta) -> RETORNO, MSG;
--       pSeltSoltcCadCtstaCtdia06(cCpfCnpj, cCtrlCpfCnpj, cEmprWebCtdia, cFlialCpfCnpj, dataFinal, dataInicial, nomeRazaoCotista),
--       pSelHistoricoCadastro01(cCpfCnpj, cCtrlCpfCnpj, cEmprWebCtdia, cFlialCpfCnpj, dataFinal, dataInicial) (number 0: any),
--       pSeltSoltcCadCtstaCtdia07(cCpfCnpj, cCtrlCpfCnpj, cEmprWebCtdia, cFlialCpfCnpj, CnpjGestor, CpfGestor, dataFinal, dataInicial,
--       nMaxRows, NomeAdministrador, NomeCorretora, NomeGestor, NomeRazaoCliente, statusSolicitacao, tipoSolicitacao) (the manager's,
--       broker's and administrator's names and documents looked for in the request's XML),
--       pselSolicitacoesPeriodo01(dataFinal, dataInicial, ParametrosAdicionais <empresa id="code"/>);
--       previous data: pSeltSoltcCadCtstaCtdia09(cCpfCnpj, cCtrlCpfCnpj, cFlialCpfCnpj, iCnpjAdmFndo) -> wDadosAdmFndo,
--       pSeltSoltcCadCtstaCtdia10(cCpfCnpj, cCtrlCpfCnpj, cFlialCpfCnpj, iCpfPessFisica) -> wPessFisica (the company by its CNPJ in
--       empresa.tEmprWebCtdia), pSeltSoltcCadCtstaCtdia11(cEmprWebCtdia, iCpfPessFisica) -> wDadosCadCtsta: the latest request's XML
--   cadastro.pMltAtualizaDadosComplementaresPessoa01(cPssoaPapelSistExter, cPssoaSistExter, cTpoComplCadPssoa, nCnpjCpfPssoa,
--       nCtrlCnpjCpfPssoa, nFlialCnpjPssoa, wDadosCompl) -> RETORNO, MSG;
--       pSelTComplCadPssoaWebCtdia01(cTpoComplCadPssoa, nCnpjCpfPssoa, nCtrlCnpjCpfPssoa, nFlialCnpjPssoa)
--       (br.com.elnoza.stubs.db.cadastro.DadosComplementaresProcedures)
--   webproprietaria.pInsCot_Administrador01(CD_ADMINISTRADOR, CD_CLIENTE) -> RETORNO, MSG; pDelCot_Administrador01(CD_ADMINISTRADOR)
--       -> RETORNO, MSG; pSelListaAdministrador01(CD_ADMINISTRADOR); pSelDetalheAdministrador01(NO_CNPJ)
--       (br.com.elnoza.stubs.db.webproprietaria.AdministradorProcedures)
--   webproprietaria.pSelTermosAdesaoCotista01(ParametrosAdicionais), pSelCotistasEmpresa01(flagPosicao, ParametrosAdicionais)
--   webproprietaria.pSelCotistasVencidosVencer01(dtFinal, dtInicial, flagPosicao, ParametrosAdicionais),
--       pSelCotistasPerfilFundo01(dtFinal, dtInicial, ParametrosAdicionais) (StatusEnquadramento S/N/I)
--   webproprietaria.pSelFundosCotista01 / 02(cdEmpresa, nuControleCPFCNPJ, nuCPFCNPJ, nuFilialCNPJ) (funds with / without an adhesion
--       term), pSelVerificaFundoCotistaExclusivo01(cd_fundo), pSelCOT_PUBLICO_ALVO_GRUPO01(cd_publico_alvo_grupo),
--       pSelListaClassificacaoCVM01(), pSelVerificaExistenciaPessoa01(cEmprWebCtdia, nuCNPJ_CPF) -> clienteExistente S/N
--       (br.com.elnoza.stubs.db.webproprietaria.FundoCotistaProcedures)
--       (reports: br.com.elnoza.stubs.db.webproprietaria.RelatorioCadastroProcedures; XML filters <empresa id=".."/>, <fundo id=".."/>,
--       <cotista id=".."/>, <distribuidor id=".."/>; funds and movements are those of db/028_service.sql)

CREATE SCHEMA IF NOT EXISTS webproprietaria;
CREATE SCHEMA IF NOT EXISTS cadastro;
CREATE SCHEMA IF NOT EXISTS empresa;

-- Clients: individuals (IC_FJ_PESSOA F, NO_CPF) and companies (J, NO_CGC); investors, distributors
-- and operators are clients.
CREATE TABLE IF NOT EXISTS webproprietaria.COT_CLIENTE (
    NM_ABREVIADO               VARCHAR(200),
    DS_APELIDO                 VARCHAR(200),
    NO_CVM                     VARCHAR(200),
    IC_SN_BRASILEIRO           CHAR(1),
    CD_ISIN                    VARCHAR(200),
    CD_USUARIO_INCLUSAO        VARCHAR(200),
    IC_SN_EXPOSTA              CHAR(1),
    CD_NIRE                    VARCHAR(200),
    DS_CONHECIMENTO_FINANCEIRO VARCHAR(200),
    ID_CONSTITUICAO            INT,
    CD_CLIENTE                 VARCHAR(15) NOT NULL PRIMARY KEY,
    IC_FJ_PESSOA               CHAR(1),
    NM_CLIENTE                 VARCHAR(200),
    ID_ESTADO_CIVIL            INT,
    ID_REGIME_CASAMENTO        INT,
    ID_ESCOLARIDADE            INT,
    NO_CPF                     DECIMAL(11, 0),
    DS_RG_EMISSOR              VARCHAR(200),
    NR_RG                      VARCHAR(200),
    DT_RG_EMISSAO              TIMESTAMP,
    IC_MF_SEXO                 CHAR(1),
    DT_NASCIMENTO              TIMESTAMP,
    DS_NATURALIDADE            VARCHAR(200),
    DS_NACIONALIDADE           VARCHAR(200),
    DS_PROFISSAO               VARCHAR(200),
    DS_OCUPACAO                VARCHAR(200),
    NM_FILIACAO_PAI            VARCHAR(200),
    NM_FILIACAO_MAE            VARCHAR(200),
    VL_RENDA_MENSAL            DOUBLE PRECISION,
    VL_SITUACAO_PATRIMONIAL    DOUBLE PRECISION,
    CD_OCUPACAO_PROFISSIONAL   VARCHAR(200),
    NO_CGC_PROFISSIONAL        DECIMAL(15, 0),
    NM_EMPRESA_EMPREGADORA     VARCHAR(200),
    VL_PATRIMONIO_LIQUIDO      DECIMAL(18, 2),
    NO_CGC                     DECIMAL(15, 0),
    NO_INSCRICAO_ESTADUAL      VARCHAR(200),
    NO_INSCRICAO_MUNICIPAL     VARCHAR(200),
    DT_CONSTITUICAO            TIMESTAMP,
    DS_DOMICILIO               VARCHAR(200),
    DS_ATIVIDADE               VARCHAR(200),
    NM_CONTATO                 VARCHAR(200),
    NR_CONTATO_TELEFONE        VARCHAR(200),
    ID_CNAE                    INT,
    DT_JUNTA_COMERCIAL         TIMESTAMP,
    CD_ATIVIDADE_PRINCIPAL     VARCHAR(200),
    DT_ALTERACAO               TIMESTAMP,
    DT_ULT_RENOVACAO           TIMESTAMP
);

CREATE TABLE IF NOT EXISTS webproprietaria.COT_CLIENTE_ENDERECO (
    CD_CLIENTE            VARCHAR(15) NOT NULL,
    NR_CEP                VARCHAR(200),
    CD_TIPO_ENDERECO      CHAR(1) NOT NULL,
    DS_LOGRADOURO         VARCHAR(200),
    NM_BAIRRO             VARCHAR(200),
    NM_CIDADE             VARCHAR(200),
    SG_UF                 VARCHAR(200),
    NR_END                VARCHAR(200),
    DS_COMPL              VARCHAR(200),
    NR_CAIXA_POSTAL       VARCHAR(200),
    NR_DDD                VARCHAR(200),
    NR_TELEFONE           VARCHAR(200),
    NR_RAMAL              VARCHAR(200),
    NR_DDD_FAX            VARCHAR(200),
    NR_FAX                VARCHAR(200),
    DS_EMAIL              VARCHAR(200),
    NR_TELEX              VARCHAR(200),
    IC_SN_ESTRANGEIRO     CHAR(1),
    DS_PAIS               VARCHAR(200),
    DS_ESTADO_ESTRANGEIRO VARCHAR(200),
    DS_ZIP_CODE           VARCHAR(200),
    IC_SN_COMPROVADO      CHAR(1),
    PRIMARY KEY (CD_CLIENTE, CD_TIPO_ENDERECO)
);

CREATE TABLE IF NOT EXISTS webproprietaria.COT_COTISTA (
    CD_COTISTA                   VARCHAR(15) NOT NULL PRIMARY KEY,
    ID_TIPO_COTISTA              INT,
    CD_DISTRIBUIDOR              VARCHAR(200),
    CD_OPERADOR                  VARCHAR(200),
    CD_CLIENTE                   VARCHAR(200),
    CD_TIPO_ENDERECO             VARCHAR(200),
    PC_DEVOLUCAO_TX_ADM          DECIMAL(9, 4),
    PC_DEVOLUCAO_PERFORMANCE     DECIMAL(9, 4),
    DS_OBSERVACAO                VARCHAR(200),
    CD_CRITERIO_RESGATE          VARCHAR(200),
    ID_BANCO                     INT,
    CD_AGENCIA                   VARCHAR(200),
    CD_CONTA                     VARCHAR(200),
    DS_TITULARIDADE              VARCHAR(200),
    IC_SN_EXTRATO                CHAR(1),
    IC_SN_DOC_FUNDO              CHAR(1),
    ID_LOCAL                     VARCHAR(200),
    CD_RAZAO                     VARCHAR(200),
    IC_SN_ATIVO                  CHAR(1),
    IC_SN_COLAGEM                CHAR(1),
    CD_GRUPO_FUNDO               VARCHAR(200),
    CD_GRUPO_COTISTA             VARCHAR(200),
    ID_CLASSIFICACAO             VARCHAR(200),
    CD_ATIVO                     VARCHAR(200),
    ID_BANCO_INVEST              INT,
    CD_AGENCIA_INVEST            VARCHAR(200),
    CD_CONTA_INVEST              VARCHAR(200),
    IC_SN_NOTA                   CHAR(1),
    IC_SN_INFORME                CHAR(1),
    CD_COTISTA_COLAGEM           VARCHAR(200),
    CD_INTERFACE_1               VARCHAR(200),
    CD_INTERFACE_2               VARCHAR(200),
    CD_INTERFACE_3               VARCHAR(200),
    CD_INTERFACE_4               VARCHAR(200),
    IC_SN_CORRENTISTA            CHAR(1),
    IC_SN_ATIVO_LICENCA          CHAR(1),
    IC_SN_REAPLICA_REPASSE       CHAR(1),
    CD_LIQUIDACAO_REPASSE        VARCHAR(200),
    CD_CONTA_EXTERNA_REPASSE     VARCHAR(200),
    CD_CLEARING_REPASSE          VARCHAR(200),
    CD_EMPRESA                   VARCHAR(200),
    IC_SN_INV_QUALIFICADO        CHAR(1),
    CD_INTERFACE_5               VARCHAR(200),
    CD_LIQUIDACAO_DEFAULT        VARCHAR(200),
    CD_PERFIL_INVEST             VARCHAR(200),
    IC_SN_EXTRATO_CONTA_ORDEM    CHAR(1),
    IC_SN_INFORME_CONTA_ORDEM    CHAR(1),
    DT_INCLUSAO                  TIMESTAMP,
    IC_PO_ANS                    VARCHAR(200),
    CD_CODIGO_ANS                VARCHAR(200),
    CD_CODIGO_CNES               VARCHAR(200),
    ID_PAIS                      VARCHAR(200),
    ID_RENDIMENTO                VARCHAR(200),
    ID_FORMA_TRIBUTACAO          VARCHAR(200),
    ID_BENEFICIARIO              VARCHAR(200),
    CD_IDENT_FISCAL              VARCHAR(200),
    ID_ANBIMA                    INT,
    CD_STI                       VARCHAR(200),
    IC_BP_MOTIVO_NAO_NIF         VARCHAR(200),
    CD_CLIENTE_REPR_INR          VARCHAR(200),
    IC_SN_CONTA_TERCEIROS        CHAR(1),
    IC_SN_AUTORIZA_REPR          CHAR(1),
    IC_SN_EXISTE_PROCURADOR      CHAR(1),
    DS_QUALIF_PROCURADOR         VARCHAR(200),
    NM_ADMINISTRADOR_INR         VARCHAR(200),
    NM_CUSTODIA_INR              VARCHAR(200),
    ID_CLASS_INSTITUCIONAL       VARCHAR(200),
    ID_SETOR_FINANCEIRO          VARCHAR(200),
    IC_SN_PROPOSITO_ESPEC        CHAR(1),
    ID_PAIS_BACEN                VARCHAR(200),
    IC_SN_CO_TITULAR_INFORME     CHAR(1),
    CD_CO_TITULAR_INFORME        VARCHAR(200),
    CD_COTISTA_USUFRUTUARIO      VARCHAR(200),
    CD_TIPO_USUFRUTO             VARCHAR(200),
    IC_SN_INF_CONFIAVEL          CHAR(1),
    IC_SN_LIBERAR_ATU_CADASTRAL  CHAR(1),
    DT_LIBERACAO_ATU_CADASTRAL   TIMESTAMP,
    CD_USUARIO_ATU_CADASTRAL     VARCHAR(200),
    DT_REGULARIZAR_ATU_CADASTRAL TIMESTAMP
);

-- Distributors and their operators (master data of the back office), each a client.
CREATE TABLE IF NOT EXISTS webproprietaria.COT_DISTRIBUIDOR (
    CD_DISTRIBUIDOR       VARCHAR(15) PRIMARY KEY,
    CD_CLIENTE            VARCHAR(15) NOT NULL,
    IC_SN_AGENTE_AUTONOMO CHAR(1) DEFAULT 'N' NOT NULL
);

CREATE TABLE IF NOT EXISTS webproprietaria.COT_OPERADOR (
    CD_OPERADOR     VARCHAR(15) PRIMARY KEY,
    CD_DISTRIBUIDOR VARCHAR(15) NOT NULL,
    CD_CLIENTE      VARCHAR(15) NOT NULL
);

-- Investor types and ANBIMA investor classes (master data of the back office).
CREATE TABLE IF NOT EXISTS webproprietaria.COT_TIPO_COTISTA (
    ID_TIPO_COTISTA INT PRIMARY KEY,
    DS_TIPO_COTISTA VARCHAR(100) NOT NULL,
    IC_FJ_PESSOA    CHAR(1) NOT NULL
);

CREATE TABLE IF NOT EXISTS webproprietaria.COT_CLASSIFICACAO_ANBIMA (
    ID_ANBIMA INT PRIMARY KEY,
    DS_ANBIMA VARCHAR(100) NOT NULL
);

-- The co-holders (clients) of an investor.
CREATE TABLE IF NOT EXISTS webproprietaria.COT_COTISTA_CO_TITULAR (
    CD_COTISTA           VARCHAR(15) NOT NULL,
    CD_CLIENTE_COTITULAR VARCHAR(15) NOT NULL,
    PRIMARY KEY (CD_COTISTA, CD_CLIENTE_COTITULAR)
);

-- A client's complements (CD_COMPLEMENTO: the type, e.g. representative or attorney; ID_COMPLEMENTO
-- numbers them within the type).
CREATE TABLE IF NOT EXISTS webproprietaria.COT_CLIENTE_COMPLEMENTO (
    CD_CLIENTE             VARCHAR(15) NOT NULL,
    CD_COMPLEMENTO         VARCHAR(5) NOT NULL,
    NR_RG_COMPL            VARCHAR(200),
    NM_COMPLEMENTO         VARCHAR(200),
    NM_ABREVIADO_COMPL     VARCHAR(200),
    DS_RG_EMISSOR_COMPL    VARCHAR(200),
    DT_RG_EMISSAO_COMPL    TIMESTAMP,
    NO_CVM_COMPL           VARCHAR(200),
    IC_SN_BRASILEIRO       CHAR(1),
    DT_NASCIMENTO_COMPL    TIMESTAMP,
    DS_NATURALIDADE_COMPL  VARCHAR(200),
    NR_CONTATO_COMPL       VARCHAR(200),
    DS_NACIONALIDADE_COMPL VARCHAR(200),
    DS_PROFISSAO_COMPL     VARCHAR(200),
    DS_OCUPACAO_COMPL      VARCHAR(200),
    NM_FILIACAO_PAI_COMPL  VARCHAR(200),
    NM_FILIACAO_MAE_COMPL  VARCHAR(200),
    ID_ESCOLARIDADE        INT,
    IC_FJ_PESSOA           CHAR(1),
    NO_CGC_COMPL           DECIMAL(15, 0),
    NO_CPF_COMPL           DECIMAL(11, 0),
    DS_DOMICILIO           VARCHAR(200),
    NO_INSCRICAO_ESTADUAL  VARCHAR(200),
    NO_INSCRICAO_MUNICIPAL VARCHAR(200),
    CD_ISIN                VARCHAR(200),
    DS_EMAIL               VARCHAR(200),
    DS_SETOR               VARCHAR(200),
    ID_COMPLEMENTO         INT NOT NULL,
    PRIMARY KEY (CD_CLIENTE, CD_COMPLEMENTO, ID_COMPLEMENTO)
);

-- An investor's bank accounts.
CREATE TABLE IF NOT EXISTS webproprietaria.COT_CONTA_EXTERNA (
    CD_COTISTA            VARCHAR(15) NOT NULL,
    ID_BANCO              INT,
    CD_AGENCIA_EXTERNA    VARCHAR(10),
    CD_CONTA_EXTERNA      VARCHAR(20),
    DV_CONTA_EXTERNA      VARCHAR(2),
    DS_TITULARIDADE       VARCHAR(200),
    CD_TIPO_CONTA         VARCHAR(2),
    IC_SN_ATIVA           VARCHAR(2),
    NM_CO_TITULAR         VARCHAR(200),
    NM_FAVORECIDO         VARCHAR(200),
    IC_FJ_PESSOA          CHAR(1),
    NO_CPF                DECIMAL(11, 0),
    NO_CNPJ               DECIMAL(15, 0),
    IC_SN_CPMF            VARCHAR(2),
    CD_INTERFACE_1        VARCHAR(30),
    CD_INTERFACE_2        VARCHAR(30),
    IC_SN_DEFAULT         VARCHAR(2),
    IC_SN_PRIVATE         VARCHAR(2),
    IC_IE_CONTA           CHAR(1),
    IC_SN_DEFAULT_COTISTA VARCHAR(2)
);

-- Target publics and those of each investor.
CREATE TABLE IF NOT EXISTS webproprietaria.COT_PUBLICO_ALVO (
    CD_PUBLICO_ALVO VARCHAR(10) PRIMARY KEY,
    DS_PUBLICO_ALVO VARCHAR(100) NOT NULL
);

CREATE TABLE IF NOT EXISTS webproprietaria.COT_COTISTA_PUBLICO_ALVO (
    CD_COTISTA      VARCHAR(15) NOT NULL,
    CD_PUBLICO_ALVO VARCHAR(10) NOT NULL,
    PRIMARY KEY (CD_COTISTA, CD_PUBLICO_ALVO)
);

-- The documents a type of client owes (ID_TIPO_CLIENTE: TipoSolicitante), and those a client has
-- handed in (recorded by the back office).
CREATE TABLE IF NOT EXISTS webproprietaria.COT_DOCUMENTO (
    ID_DOCUMENTO    INT PRIMARY KEY,
    DS_DOCUMENTO    VARCHAR(200) NOT NULL,
    ID_TIPO_CLIENTE INT,
    IC_SN_EXIGIVEL  CHAR(1) DEFAULT 'S',
    IC_SN_VALIDADE  CHAR(1) DEFAULT 'N'
);

CREATE TABLE IF NOT EXISTS webproprietaria.COT_CLIENTE_DOCUMENTO (
    CD_CLIENTE   VARCHAR(15) NOT NULL,
    ID_DOCUMENTO INT NOT NULL,
    DT_ENTREGA   TIMESTAMP,
    DT_VALIDADE  TIMESTAMP,
    PRIMARY KEY (CD_CLIENTE, ID_DOCUMENTO)
);

-- The registration's lists (master data of the back office).
CREATE TABLE IF NOT EXISTS webproprietaria.COT_BANCO (ID_BANCO INT PRIMARY KEY, NM_BANCO VARCHAR(100) NOT NULL);
CREATE TABLE IF NOT EXISTS webproprietaria.COT_ESTADO_CIVIL (ID_ESTADO_CIVIL INT PRIMARY KEY, DS_ESTADO_CIVIL VARCHAR(60) NOT NULL);
CREATE TABLE IF NOT EXISTS webproprietaria.COT_UF (SG_UF CHAR(2) PRIMARY KEY, NM_UF VARCHAR(60) NOT NULL);
CREATE TABLE IF NOT EXISTS webproprietaria.COT_PAIS (ID_PAIS INT PRIMARY KEY, NM_PAIS VARCHAR(100) NOT NULL, IC_DB_PAIS CHAR(1));
CREATE TABLE IF NOT EXISTS webproprietaria.COT_OCUPACAO_PROFISSIONAL (
    CD_OCUPACAO_PROFISSIONAL VARCHAR(10) PRIMARY KEY,
    DS_OCUPACAO_PROFISSIONAL VARCHAR(100) NOT NULL
);
CREATE TABLE IF NOT EXISTS webproprietaria.COT_PERFIL_INVESTIDOR (
    CD_PERFIL_INVEST VARCHAR(10) PRIMARY KEY,
    DS_PERFIL_INVEST VARCHAR(100) NOT NULL,
    ID_PESO_INVEST   INT
);

-- The investors' registration requests made on the web (cIndcdSoltcCad: StatusCadastro,
-- cTpoOperSoltcCad: TipoOperacaoCadastro, nTpoSoltcCadCtsta: TipoSolicitacaoCadastro) and their
-- rejections.
CREATE TABLE IF NOT EXISTS cadastro.tSoltcCadCtstaCtdia (
    nSoltcCadCtsta          INT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY,
    cEmprWebCtdia           INT,
    cCpfCnpj                DECIMAL(9, 0),
    cFlialCpfCnpj           DECIMAL(4, 0),
    cCtrlCpfCnpj            DECIMAL(2, 0),
    cIndcdSoltcCad          DECIMAL(1, 0) NOT NULL,
    cTpoOperSoltcCad        DECIMAL(1, 0),
    wDadosCadCtsta          VARCHAR(1000000),
    nTpoSoltcCadCtsta       SMALLINT,
    nUsuarWebCtdiaRespIncl  INT,
    nUsuarWebCtdiaRespAprov INT,
    nCtstaWebCtdia          INT,
    iCliCtdia               VARCHAR(120),
    hInclSoltcCad           TIMESTAMP NOT NULL,
    hUltManutSoltcCad       TIMESTAMP
);

CREATE TABLE IF NOT EXISTS cadastro.tRejeiSoltcCadCtsta (
    nRejeiSoltcCadCtsta INT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY,
    nSoltcCadCtsta      INT NOT NULL,
    hRejeiSoltcCad      TIMESTAMP NOT NULL,
    rMotvoRejeiSoltcCad VARCHAR(1000),
    nUsuarWebCtdia      INT
);

-- Fund administrators: clients known by an administrator code.
CREATE TABLE IF NOT EXISTS webproprietaria.COT_ADMINISTRADOR (
    CD_ADMINISTRADOR VARCHAR(15) PRIMARY KEY,
    CD_CLIENTE       VARCHAR(15) NOT NULL
);

-- The adhesion terms an investor signed for a fund, with their validity.
CREATE TABLE IF NOT EXISTS webproprietaria.COT_COTISTA_TERMO_ADESAO (
    CD_COTISTA         VARCHAR(15) NOT NULL,
    CD_FUNDO           VARCHAR(15) NOT NULL,
    DT_INICIO_VALIDADE TIMESTAMP NOT NULL,
    DT_FIM_VALIDADE    TIMESTAMP,
    PRIMARY KEY (CD_COTISTA, CD_FUNDO, DT_INICIO_VALIDADE)
);

-- The target publics of each target-public group (COT_FUNDO_PARAMETRO.CD_PUBLICO_ALVO_GRUPO), and the
-- CVM investor classes (master data of the back office).
CREATE TABLE IF NOT EXISTS webproprietaria.COT_PUBLICO_ALVO_GRUPO (
    CD_PUBLICO_ALVO_GRUPO VARCHAR(10) NOT NULL,
    DS_PUBLICO_ALVO_GRUPO VARCHAR(100),
    ID_GRUPO              INT NOT NULL,
    CD_PUBLICO_ALVO       VARCHAR(10) NOT NULL,
    ID_GRUPO_ORDEM        INT,
    PRIMARY KEY (CD_PUBLICO_ALVO_GRUPO, ID_GRUPO, CD_PUBLICO_ALVO)
);
CREATE TABLE IF NOT EXISTS webproprietaria.COT_CLASSIFICACAO_CVM (ID_CLASSIFICACAO INT PRIMARY KEY, DS_CLASSIFICACAO VARCHAR(100) NOT NULL);

-- A person's complementary registration data (XML), per CPF (branch 0) or CNPJ and kind
-- (cTpoComplCadPssoa: TipoCadastro), with the person's codes in the back office.
CREATE TABLE IF NOT EXISTS cadastro.tComplCadPssoaWebCtdia (
    nCnpjCpfPssoa        DECIMAL(9, 0) NOT NULL,
    nFlialCnpjPssoa      DECIMAL(4, 0) NOT NULL,
    nCtrlCnpjCpfPssoa    DECIMAL(2, 0) NOT NULL,
    cTpoComplCadPssoa    DECIMAL(1, 0) NOT NULL,
    cPssoaSistExter      VARCHAR(15),
    cPssoaPapelSistExter VARCHAR(15),
    wDadosCompl          VARCHAR(1000000),
    hUltManutCompl       TIMESTAMP,
    PRIMARY KEY (nCnpjCpfPssoa, nFlialCnpjPssoa, nCtrlCnpjCpfPssoa, cTpoComplCadPssoa)
);

-- The prefix of each company's investor codes.
CREATE TABLE IF NOT EXISTS cadastro.tPrzaoCliCtdia (
    cEmprWebCtdia INT PRIMARY KEY,
    cPrefxCodCli  VARCHAR(10)
);

CREATE ALIAS IF NOT EXISTS webproprietaria.pMltCadastrarCliente01 FOR 'br.com.elnoza.stubs.db.webproprietaria.ClienteProcedures.pMltCadastrarCliente01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelCOT_CLIENTE01 FOR 'br.com.elnoza.stubs.db.webproprietaria.ClienteProcedures.pSelCOT_CLIENTE01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pMltAtualizarEnderecoCliente01 FOR 'br.com.elnoza.stubs.db.webproprietaria.ClienteProcedures.pMltAtualizarEnderecoCliente01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelEnderecoCliente01 FOR 'br.com.elnoza.stubs.db.webproprietaria.ClienteProcedures.pSelEnderecoCliente01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pMltCadastrarCotista01 FOR 'br.com.elnoza.stubs.db.webproprietaria.ClienteProcedures.pMltCadastrarCotista01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelDetalheCotista02 FOR 'br.com.elnoza.stubs.db.webproprietaria.ClienteProcedures.pSelDetalheCotista02';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelObterCodigoUltimoCotista01 FOR 'br.com.elnoza.stubs.db.webproprietaria.ClienteProcedures.pSelObterCodigoUltimoCotista01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelListaCotista01 FOR 'br.com.elnoza.stubs.db.webproprietaria.ClienteProcedures.pSelListaCotista01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelListaCotista02 FOR 'br.com.elnoza.stubs.db.webproprietaria.ClienteProcedures.pSelListaCotista02';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelListaCotista03 FOR 'br.com.elnoza.stubs.db.webproprietaria.ClienteProcedures.pSelListaCotista03';
CREATE ALIAS IF NOT EXISTS webproprietaria.pInsCOT_COTISTA_CO_TITULAR01 FOR 'br.com.elnoza.stubs.db.webproprietaria.ClienteProcedures.pInsCOT_COTISTA_CO_TITULAR01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelCotitularesCotista01 FOR 'br.com.elnoza.stubs.db.webproprietaria.ClienteProcedures.pSelCotitularesCotista01';
CREATE ALIAS IF NOT EXISTS empresa.pSelListaDistribuidor01 FOR 'br.com.elnoza.stubs.db.webproprietaria.ClienteProcedures.pSelListaDistribuidor01';
CREATE ALIAS IF NOT EXISTS empresa.pSelListaOperador01 FOR 'br.com.elnoza.stubs.db.webproprietaria.ClienteProcedures.pSelListaOperador01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelListaTiposCotista01 FOR 'br.com.elnoza.stubs.db.webproprietaria.ClienteProcedures.pSelListaTiposCotista01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelListaClassificacaoANBIMA01 FOR 'br.com.elnoza.stubs.db.webproprietaria.ClienteProcedures.pSelListaClassificacaoANBIMA01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelListaClassificacaoANBIMA02 FOR 'br.com.elnoza.stubs.db.webproprietaria.ClienteProcedures.pSelListaClassificacaoANBIMA02';
CREATE ALIAS IF NOT EXISTS webproprietaria.pInsCOT_CONTA_EXTERNA01 FOR 'br.com.elnoza.stubs.db.webproprietaria.ApoioCadastroProcedures.pInsCOT_CONTA_EXTERNA01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelCOT_CONTA_EXTERNA01 FOR 'br.com.elnoza.stubs.db.webproprietaria.ApoioCadastroProcedures.pSelCOT_CONTA_EXTERNA01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pInsCOT_COTISTA_PUBLICO_ALVO01 FOR 'br.com.elnoza.stubs.db.webproprietaria.ApoioCadastroProcedures.pInsCOT_COTISTA_PUBLICO_ALVO01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelCOT_COTISTA_PUBLICO_ALVO01 FOR 'br.com.elnoza.stubs.db.webproprietaria.ApoioCadastroProcedures.pSelCOT_COTISTA_PUBLICO_ALVO01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelCOT_PUBLICO_ALVO01 FOR 'br.com.elnoza.stubs.db.webproprietaria.ApoioCadastroProcedures.pSelCOT_PUBLICO_ALVO01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelDocumentosCliente01 FOR 'br.com.elnoza.stubs.db.webproprietaria.ApoioCadastroProcedures.pSelDocumentosCliente01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelListaDocumentosTipoCliente01 FOR 'br.com.elnoza.stubs.db.webproprietaria.ApoioCadastroProcedures.pSelListaDocumentosTipoCliente01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelCOT_BANCO01 FOR 'br.com.elnoza.stubs.db.webproprietaria.ApoioCadastroProcedures.pSelCOT_BANCO01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelCOT_BANCO02 FOR 'br.com.elnoza.stubs.db.webproprietaria.ApoioCadastroProcedures.pSelCOT_BANCO02';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelListaEstadoCivil01 FOR 'br.com.elnoza.stubs.db.webproprietaria.ApoioCadastroProcedures.pSelListaEstadoCivil01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelListaUnidadeFederativa01 FOR 'br.com.elnoza.stubs.db.webproprietaria.ApoioCadastroProcedures.pSelListaUnidadeFederativa01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelListaPais01 FOR 'br.com.elnoza.stubs.db.webproprietaria.ApoioCadastroProcedures.pSelListaPais01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelListaOcupProfissional01 FOR 'br.com.elnoza.stubs.db.webproprietaria.ApoioCadastroProcedures.pSelListaOcupProfissional01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelListaPerfilInvestidor01 FOR 'br.com.elnoza.stubs.db.webproprietaria.ApoioCadastroProcedures.pSelListaPerfilInvestidor01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pInsCOT_CLIENTE_COMPLEMENTO01 FOR 'br.com.elnoza.stubs.db.webproprietaria.ComplementoProcedures.pInsCOT_CLIENTE_COMPLEMENTO01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pUpdCOT_CLIENTE_COMPLEMENTO01 FOR 'br.com.elnoza.stubs.db.webproprietaria.ComplementoProcedures.pUpdCOT_CLIENTE_COMPLEMENTO01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pDelCOT_CLIENTE_COMPLEMENTO01 FOR 'br.com.elnoza.stubs.db.webproprietaria.ComplementoProcedures.pDelCOT_CLIENTE_COMPLEMENTO01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelClienteComplemento01 FOR 'br.com.elnoza.stubs.db.webproprietaria.ComplementoProcedures.pSelClienteComplemento01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelClienteComplemento02 FOR 'br.com.elnoza.stubs.db.webproprietaria.ComplementoProcedures.pSelClienteComplemento02';
CREATE ALIAS IF NOT EXISTS cadastro.pMltManutencaoPrefixoCotista01 FOR 'br.com.elnoza.stubs.db.cadastro.PrefixoProcedures.pMltManutencaoPrefixoCotista01';
CREATE ALIAS IF NOT EXISTS cadastro.pSeltPrzaoCliCtdia01 FOR 'br.com.elnoza.stubs.db.cadastro.PrefixoProcedures.pSeltPrzaoCliCtdia01';
CREATE ALIAS IF NOT EXISTS cadastro.pSeltPrzaoCliCtdia02 FOR 'br.com.elnoza.stubs.db.cadastro.PrefixoProcedures.pSeltPrzaoCliCtdia02';
CREATE ALIAS IF NOT EXISTS cadastro.pInstSoltcCadCtstaCtdia01 FOR 'br.com.elnoza.stubs.db.cadastro.SolicitacaoProcedures.pInstSoltcCadCtstaCtdia01';
CREATE ALIAS IF NOT EXISTS cadastro.pUpdtSoltcCadCtstaCtdia01 FOR 'br.com.elnoza.stubs.db.cadastro.SolicitacaoProcedures.pUpdtSoltcCadCtstaCtdia01';
CREATE ALIAS IF NOT EXISTS cadastro.pSeltSoltcCadCtstaCtdia01 FOR 'br.com.elnoza.stubs.db.cadastro.SolicitacaoProcedures.pSeltSoltcCadCtstaCtdia01';
CREATE ALIAS IF NOT EXISTS cadastro.pInstRejeiSoltcCadCtsta01 FOR 'br.com.elnoza.stubs.db.cadastro.SolicitacaoProcedures.pInstRejeiSoltcCadCtsta01';
CREATE ALIAS IF NOT EXISTS cadastro.pSeltRejeiSoltcCadCtsta01 FOR 'br.com.elnoza.stubs.db.cadastro.SolicitacaoProcedures.pSeltRejeiSoltcCadCtsta01';
CREATE ALIAS IF NOT EXISTS cadastro.pSeltSoltcCadCtstaCtdia05 FOR 'br.com.elnoza.stubs.db.cadastro.SolicitacaoProcedures.pSeltSoltcCadCtstaCtdia05';
CREATE ALIAS IF NOT EXISTS cadastro.pSeltSoltcCadCtstaCtdia08 FOR 'br.com.elnoza.stubs.db.cadastro.SolicitacaoProcedures.pSeltSoltcCadCtstaCtdia08';
CREATE ALIAS IF NOT EXISTS cadastro.pDelExcluirSolicitacaoCadastro01 FOR 'br.com.elnoza.stubs.db.cadastro.SolicitacaoProcedures.pDelExcluirSolicitacaoCadastro01';
CREATE ALIAS IF NOT EXISTS cadastro.pMltAtualizaDadosComplementaresPessoa01 FOR 'br.com.elnoza.stubs.db.cadastro.DadosComplementaresProcedures.pMltAtualizaDadosComplementaresPessoa01';
CREATE ALIAS IF NOT EXISTS cadastro.pSelTComplCadPssoaWebCtdia01 FOR 'br.com.elnoza.stubs.db.cadastro.DadosComplementaresProcedures.pSelTComplCadPssoaWebCtdia01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pInsCot_Administrador01 FOR 'br.com.elnoza.stubs.db.webproprietaria.AdministradorProcedures.pInsCot_Administrador01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pDelCot_Administrador01 FOR 'br.com.elnoza.stubs.db.webproprietaria.AdministradorProcedures.pDelCot_Administrador01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelListaAdministrador01 FOR 'br.com.elnoza.stubs.db.webproprietaria.AdministradorProcedures.pSelListaAdministrador01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelDetalheAdministrador01 FOR 'br.com.elnoza.stubs.db.webproprietaria.AdministradorProcedures.pSelDetalheAdministrador01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelTermosAdesaoCotista01 FOR 'br.com.elnoza.stubs.db.webproprietaria.RelatorioCadastroProcedures.pSelTermosAdesaoCotista01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelCotistasEmpresa01 FOR 'br.com.elnoza.stubs.db.webproprietaria.RelatorioCadastroProcedures.pSelCotistasEmpresa01';
CREATE ALIAS IF NOT EXISTS cadastro.pSeltSoltcCadCtstaCtdia06 FOR 'br.com.elnoza.stubs.db.cadastro.SolicitacaoProcedures.pSeltSoltcCadCtstaCtdia06';
CREATE ALIAS IF NOT EXISTS cadastro.pSelHistoricoCadastro01 FOR 'br.com.elnoza.stubs.db.cadastro.SolicitacaoProcedures.pSelHistoricoCadastro01';
CREATE ALIAS IF NOT EXISTS cadastro.pSeltSoltcCadCtstaCtdia07 FOR 'br.com.elnoza.stubs.db.cadastro.SolicitacaoProcedures.pSeltSoltcCadCtstaCtdia07';
CREATE ALIAS IF NOT EXISTS cadastro.pSeltSoltcCadCtstaCtdia09 FOR 'br.com.elnoza.stubs.db.cadastro.SolicitacaoProcedures.pSeltSoltcCadCtstaCtdia09';
CREATE ALIAS IF NOT EXISTS cadastro.pSeltSoltcCadCtstaCtdia10 FOR 'br.com.elnoza.stubs.db.cadastro.SolicitacaoProcedures.pSeltSoltcCadCtstaCtdia10';
CREATE ALIAS IF NOT EXISTS cadastro.pSeltSoltcCadCtstaCtdia11 FOR 'br.com.elnoza.stubs.db.cadastro.SolicitacaoProcedures.pSeltSoltcCadCtstaCtdia11';
CREATE ALIAS IF NOT EXISTS cadastro.pselSolicitacoesPeriodo01 FOR 'br.com.elnoza.stubs.db.cadastro.SolicitacaoProcedures.pselSolicitacoesPeriodo01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelCotistasVencidosVencer01 FOR 'br.com.elnoza.stubs.db.webproprietaria.RelatorioCadastroProcedures.pSelCotistasVencidosVencer01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelCotistasPerfilFundo01 FOR 'br.com.elnoza.stubs.db.webproprietaria.RelatorioCadastroProcedures.pSelCotistasPerfilFundo01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelFundosCotista01 FOR 'br.com.elnoza.stubs.db.webproprietaria.FundoCotistaProcedures.pSelFundosCotista01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelFundosCotista02 FOR 'br.com.elnoza.stubs.db.webproprietaria.FundoCotistaProcedures.pSelFundosCotista02';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelVerificaFundoCotistaExclusivo01 FOR 'br.com.elnoza.stubs.db.webproprietaria.FundoCotistaProcedures.pSelVerificaFundoCotistaExclusivo01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelCOT_PUBLICO_ALVO_GRUPO01 FOR 'br.com.elnoza.stubs.db.webproprietaria.FundoCotistaProcedures.pSelCOT_PUBLICO_ALVO_GRUPO01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelListaClassificacaoCVM01 FOR 'br.com.elnoza.stubs.db.webproprietaria.FundoCotistaProcedures.pSelListaClassificacaoCVM01';
CREATE ALIAS IF NOT EXISTS webproprietaria.pSelVerificaExistenciaPessoa01 FOR 'br.com.elnoza.stubs.db.webproprietaria.FundoCotistaProcedures.pSelVerificaExistenciaPessoa01';
